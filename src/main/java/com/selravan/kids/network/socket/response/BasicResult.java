package com.selravan.kids.network.socket.response;

/**
 * The status that every reply carries.
 */
public class BasicResult {

    public int code;
}
