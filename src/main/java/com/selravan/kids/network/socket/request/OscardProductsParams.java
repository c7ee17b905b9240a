/*
 * Builds the "productpayquery" request from userkey, userid and terminalid and reports
 * OscardProductsResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.OscardProductsResult;

import java.lang.reflect.Type;

public class OscardProductsParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String terminalid;
    
    /**
     * These three identifiers also begin the OscardPicturesParams and OscardPictureDownParams
     * constructors, in the same argument order.
     */
    public OscardProductsParams(String userkey, String userid, String terminalid) {
        super("productpayquery");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
    }

    @Override
    public Type getResponsePojo() {
        return OscardProductsResult.class;
    }

}
