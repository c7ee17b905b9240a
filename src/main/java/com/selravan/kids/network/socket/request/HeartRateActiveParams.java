/*
 * Builds the "heartrateactive" request for one terminal from the user's key and id, and
 * getResponsePojo reports HeartRateActiveResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.HeartRateActiveResult;

import java.lang.reflect.Type;

public class HeartRateActiveParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String terminalid;
    
    /**
     * Note the argument order: userkey comes before userid, so swapping them silently stores each
     * in the other's field.
     */
    public HeartRateActiveParams(String userkey, String userid,String terminalid) {
        super("heartrateactive");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
    }

    @Override
    public Type getResponsePojo() {
        return HeartRateActiveResult.class;
    }
}
