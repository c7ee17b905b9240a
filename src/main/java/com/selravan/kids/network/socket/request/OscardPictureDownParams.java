/*
 * Holds the fields for the "productpicpaydown" request and inherits getResponsePojo from
 * BasicParams.
 */
package com.selravan.kids.network.socket.request;

public class OscardPictureDownParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String terminalid;
    private String productpayid;
    private String orderid;

    public OscardPictureDownParams(String userkey, String userid, String terminalid, String productpayid,
            String orderid) {
        super("productpicpaydown");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        this.productpayid = productpayid;
        // A null orderid is replaced by an empty string, so orderid is never null after
        // construction. For example, passing null yields "", while "A1" stays "A1".
        this.orderid = (orderid == null) ? "" : orderid;
    }

}
