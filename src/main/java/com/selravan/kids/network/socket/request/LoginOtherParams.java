/*
 * Builds the "loginother" request from a nickname, a unique id and a registration type, and
 * getResponsePojo reports LoginOtherResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.LoginOtherResult;

import java.lang.reflect.Type;

/**
 * 第三方登录
 */
public class LoginOtherParams extends BasicParams {
    private String channel="热艾";
    private String nickname;// 昵称
    private String unnid;// 第三方唯一ID
    /**
     * registtype is an int here, whereas LoginOtherUpdateParams and BindUserRelationParams hold it
     * as a String.
     */
    private int registtype;
    
    public LoginOtherParams(String nickname, String unnid, int registtype) {
        super("loginother");
        this.nickname = nickname;
        this.unnid = unnid;
        this.registtype = registtype;
    }
    
    @Override
    public Type getResponsePojo() {
        return LoginOtherResult.class;
    }
}
