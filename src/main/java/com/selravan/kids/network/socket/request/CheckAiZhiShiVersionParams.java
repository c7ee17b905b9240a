/*
 * Builds the "askversion" request from a user id and key, and getResponsePojo reports
 * AiZhiShiVersionResult as the reply type. channel stays at its initial value.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.AiZhiShiVersionResult;

import java.lang.reflect.Type;

public class CheckAiZhiShiVersionParams extends BasicParams {
    private String channel = "热艾";
    private String userid;
    private String userkey;
    
    public CheckAiZhiShiVersionParams(String userid, String userkey) {
        super("askversion");
        this.userid = userid;
        this.userkey = userkey;
    }

    @Override
    public Type getResponsePojo() {
        return AiZhiShiVersionResult.class;
    }
}
