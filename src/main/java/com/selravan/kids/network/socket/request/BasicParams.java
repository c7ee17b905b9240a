package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.BasicResult;

import java.lang.reflect.Type;

/**
 * Body of a server request. Gson writes the request name as "cmd" beside the subclass's fields.
 */
public class BasicParams {

    private String cmd;

    public BasicParams(String cmd) {
        this.cmd = cmd;
    }

    /**
     * The class the reply is read as.
     */
    public Type getResponsePojo() {
        return BasicResult.class;
    }
}
