/*
 * Checked failure with an optional message, raised by NetworkClient.socketRequest when no data
 * came back.
 */
package com.selravan.kids.networknew;

public class NetworkException extends Exception {

    public NetworkException() {

    }

    public NetworkException(String message) {
        super(message);
    }
}
