/*
 * Builds the "login" request from username, password and country, and getResponsePojo reports
 * LoginResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.LoginResult;

import java.lang.reflect.Type;

public class LoginParams extends BasicParams {
    private String channel = "热艾";
    private String username;//手机登录手机号
    private String userpwd;
    private String country;//手机登录区号

    /**
     * The arguments are stored as given; no trimming or validation happens here.
     */
    public LoginParams(String username, String userpwd,String country) {
        super("login");
        this.username = username;
        this.userpwd = userpwd;
        this.country = country;
    }
    
    @Override
    public Type getResponsePojo() {
        return LoginResult.class;
    }

}
