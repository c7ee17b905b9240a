/*
 * Packs the fields for the "binduserrelation" request. getResponsePojo reports LoginOtherResult as
 * the reply type, the same type reported by the other third-party login requests in this package.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.LoginOtherResult;

import java.lang.reflect.Type;

public class BindUserRelationParams extends BasicParams {
    private String channel = "热艾";
    private String nickname;// 昵称
    private String unnid;// 第三方唯一ID
    private String registtype;
    private String country;//手机登录区号
    private String username;//手机登录手机号
    private String userpwd;//密码
    
    public BindUserRelationParams(String nickname, String unnid, String registtype, String country,String phone, String userpwd) {
        super("binduserrelation");
        this.nickname = nickname;
        this.unnid = unnid;
        this.registtype = registtype;
        this.country = country;
        // The phone argument is stored in the username field, so the phone number lives under that
        // name.
        this.username = phone;
        this.userpwd = userpwd;
    }
    
    @Override
    public Type getResponsePojo() {
        return LoginOtherResult.class;
    }
}
