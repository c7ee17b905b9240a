/*
 * Builds the "getaskuserterminal" request for one terminal and reports TerminalAskDataResult as
 * the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.TerminalAskDataResult;

import java.lang.reflect.Type;

public class GetTerminalAskData extends BasicParams {
    private String channel="热艾";
    String userid;
    String userkey;
    String terminalid;
    /**
     * Apart from channel, the fields are package-private, unlike most request classes here. type
     * is copied as an int without range checks.
     */
    int type;

    public GetTerminalAskData(String userid, String userkey, String terminalid,int type) {
        super("getaskuserterminal");
        this.userid = userid;
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.type = type;
    }

    @Override
    public Type getResponsePojo() {
        return TerminalAskDataResult.class;
    }

}
