/*
 * Holds the fields for the "kickterminaluser" request. Its two constructors pass that string to
 * BasicParams, and getResponsePojo is inherited.
 */
package com.selravan.kids.network.socket.request;

public class KickTermimalUserParams extends BasicParams {
    private String channel = "热艾";
    private String username;//手机登录手机号
    private String userkey;
    private String userid;
    private String terminalid;
    /**
     * careuserid and careuserkey are public and stay null when the four-argument constructor is
     * used.
     */
    public  String careuserid;
    public  String careuserkey;
 
    public KickTermimalUserParams(String username, String userkey, String userid, String terminalid) {
        super("kickterminaluser");
        this.username = username;
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
    }

    /**
     * Adds careuserid and careuserkey to the four-argument form; the other fields are copied the
     * same way.
     */
    public KickTermimalUserParams(String username, String userkey, String userid, String terminalid, String careuserid,
            String careuserkey) {
        super("kickterminaluser");
        this.username = username;
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        this.careuserid = careuserid;
        this.careuserkey = careuserkey;
    }


}
