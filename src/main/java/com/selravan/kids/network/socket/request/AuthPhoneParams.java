/*
 * Holds the fields for the "authphone" request. Both constructors pass that string to BasicParams,
 * and since there is no getResponsePojo override here, the inherited one applies.
 */
package com.selravan.kids.network.socket.request;

public class AuthPhoneParams extends BasicParams {
    private String channel="热艾";
    private String userkey;// 用户密钥
    private String userid;//用户id
    private String phone;
    private String imei;//终端IMEI号
    /**
     * ispass is an int flag copied as given; no range is enforced here.
     */
    private int ispass;//是否同意
    private String logid;
 
    public AuthPhoneParams(String userkey, String userid, String phone, String imei, int ispass, String logid) {
        super("authphone");
        this.userkey = userkey;
        this.userid = userid;
        this.phone = phone;
        this.imei = imei;
        this.ispass = ispass;
        this.logid = logid;
    }
    
    // authuserid、authuserkey 不随请求发送
    public AuthPhoneParams(String userkey, String userid, String phone, String imei, int ispass, String logid,
            String authuserid, String authuserkey) {
        // For the same first six arguments, the resulting fields are identical to those built by
        // the six-argument form.
        super("authphone");
        this.userkey = userkey;
        this.userid = userid;
        this.phone = phone;
        this.imei = imei;
        this.ispass = ispass;
        this.logid = logid;
    }
    

}
