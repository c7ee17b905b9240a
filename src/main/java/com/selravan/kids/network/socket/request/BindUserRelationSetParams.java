/*
 * Packs the fields for the "binduserrelationset" request. Unlike BindUserRelationParams, it
 * carries userid and userkey instead of nickname and registtype, and it also reports
 * LoginOtherResult from getResponsePojo.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.LoginOtherResult;

import java.lang.reflect.Type;

public class BindUserRelationSetParams extends BasicParams {
    private String channel = "热艾";
    private String userid;
    private String userkey;
    private String unnid;// 第三方唯一ID
    private String country;//手机登录区号
    private String username;//手机登录手机号
    private String userpwd;//密码
    
    public BindUserRelationSetParams(String userid, String userkey,String unnid, String country,String phone, String userpwd) {
        super("binduserrelationset");
        this.userid =userid;
        this.userkey=userkey;
        this.unnid = unnid;
        this.country = country;
        // As in BindUserRelationParams, the phone argument is kept in username.
        this.username = phone;
        this.userpwd = userpwd;
    }
    
    @Override
    public Type getResponsePojo() {
        return LoginOtherResult.class;
    }
}
