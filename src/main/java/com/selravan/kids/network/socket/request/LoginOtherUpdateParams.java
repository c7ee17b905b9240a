/*
 * Builds the "loginotherupdate" request, which adds a country and a phone to the third-party
 * identity. Like LoginOtherParams, it reports LoginOtherResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.LoginOtherResult;

import java.lang.reflect.Type;

/**
 * 第三方登录 绑定
 */
public class LoginOtherUpdateParams extends BasicParams {
    private String channel = "热艾";
    private String nickname;// 昵称
    private String unnid;//第三方唯一ID
    private String registtype;
    private String country;//手机登录区号
    /**
     * Unlike BindUserRelationParams, the phone number is kept in a field named phone rather than
     * username.
     */
    private String phone;//手机登录手机号
    
    public LoginOtherUpdateParams(String nickname, String unnid, String registtype, String country,String phone) {
        super("loginotherupdate");
        this.nickname = nickname;
        this.unnid = unnid;
        this.registtype = registtype;
        this.country = country;
        this.phone = phone;
    }
    
    @Override
    public Type getResponsePojo() {
        return LoginOtherResult.class;
    }
}
