/*
 * Builds the "terminallist" request from the user's key and id and reports TerminallistResult as
 * the reply type. Note that the constructor takes userkey before userid.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.TerminallistResult;

import java.lang.reflect.Type;

public class TerminalListParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;

    public TerminalListParams(String userkey, String userid) {
        super("terminallist");
        this.userkey = userkey;
        this.userid = userid;
    }

    @Override
    public Type getResponsePojo() {
        return TerminallistResult.class;
    }

  
}
