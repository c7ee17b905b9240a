/*
 * Builds a "productpaygeturl" request for one producttype and reports GetProductUrlResult as the
 * reply type. Its fields match DownloadOscardParams, which differs only in the type it reports.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.GetProductUrlResult;

import java.lang.reflect.Type;

public class GetProductUrlParams extends BasicParams {
    private String channel = "热艾";
    private String producttype;
    
    public GetProductUrlParams(String producttype) {
        super("productpaygeturl");
        this.producttype = producttype;
    }

    @Override
    public Type getResponsePojo() {
        return GetProductUrlResult.class;
    }
}
