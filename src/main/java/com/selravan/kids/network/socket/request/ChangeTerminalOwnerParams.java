/*
 * Holds the fields for the "changeterminalowner" request. Both constructors pass that string to
 * BasicParams and copy the identifiers as given, and getResponsePojo is inherited.
 */
package com.selravan.kids.network.socket.request;

public class ChangeTerminalOwnerParams extends BasicParams {
    private String channel = "热艾";
    private String imei;// 终端唯一编号
    private String username;//手机登录手机号
    private String userkey;
    private String userid;
    private String terminalid;
    /**
     * careuserid and careuserkey are public, so callers may also set them after construction; the
     * five-argument constructor leaves both null.
     */
    public String careuserid;
    public String careuserkey;
 
    public ChangeTerminalOwnerParams(String userkey, String userid, String terminalid, String imei, String username) {
        super("changeterminalowner");
        this.imei = imei;
        this.username = username;
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
    }
    
    /**
     * Same as the five-argument form, but it also fills careuserid and careuserkey.
     */
    public ChangeTerminalOwnerParams(String userkey, String userid, String terminalid, String imei, String username,
            String careuserid, String careuserkey) {
        super("changeterminalowner");
        this.imei = imei;
        this.username = username;
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        this.careuserid = careuserid;
        this.careuserkey = careuserkey;
    }


}
