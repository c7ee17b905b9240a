/*
 * Holds the fields for the "askuserterminal" request and inherits getResponsePojo.
 * GetTerminalAskData uses "getaskuserterminal" with the same three identifiers and a type.
 */
package com.selravan.kids.network.socket.request;

public class SetAiZhiShiBlackboardDataParam extends BasicParams {
    String channel = "热艾";
    String userid;
    String userkey;
    String terminalid;
    int type;
    /**
     * currentnum and type are ints copied without range checks; reward is a string.
     */
    int currentnum;
    String reward;

    public SetAiZhiShiBlackboardDataParam(String userid, String userkey, String terminalid, int type, int currentnum, String reward) {
        super("askuserterminal");
        this.userid = userid;
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.type = type;
        this.currentnum = currentnum;
        this.reward = reward;
    }

}
