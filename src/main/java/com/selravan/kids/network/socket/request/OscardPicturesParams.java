/*
 * Builds the "productpicpayquery" request for one terminal and product and reports
 * OscardPicturesResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.OscardPicturesResult;

import java.lang.reflect.Type;

public class OscardPicturesParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String terminalid;
    private String productpayid;
    
    public OscardPicturesParams(String userkey, String userid, String terminalid,String productpayid) {
        super("productpicpayquery");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        // Unlike OscardPictureDownParams, there is no orderid, and every argument, null included,
        // is stored unchanged.
        this.productpayid = productpayid;
    }

    @Override
    public Type getResponsePojo() {
        return OscardPicturesResult.class;
    }

}
