package com.selravan.kids.networknew.codec;

import java.io.IOException;

/**
 * The server no longer knows the session key; a new connection agrees a new one.
 */
public class KeyTimeoutException extends IOException {

    public KeyTimeoutException() {
        super("session key timed out");
    }
}
