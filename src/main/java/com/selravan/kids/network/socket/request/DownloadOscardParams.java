/*
 * Builds a "productpaygeturl" request for one producttype and reports DownloadOscardResult as the
 * reply type. GetProductUrlParams sends the same request string but reports GetProductUrlResult
 * instead.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.DownloadOscardResult;

import java.lang.reflect.Type;

public class DownloadOscardParams extends BasicParams {
    private String channel = "热艾";
    private String producttype;
    
    public DownloadOscardParams(String producttype) {
        super("productpaygeturl");
        this.producttype = producttype;
    }

    @Override
    public Type getResponsePojo() {
        return DownloadOscardResult.class;
    }
}
