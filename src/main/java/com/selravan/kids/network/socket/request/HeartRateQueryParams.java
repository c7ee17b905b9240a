/*
 * Builds the "heartratequery" request for one terminal and a date string, reporting
 * HeartRateQueryResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.HeartRateQueryResult;

import java.lang.reflect.Type;

public class HeartRateQueryParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String terminalid;
    /**
     * strdate is stored exactly as passed; this class neither parses nor formats it.
     */
    private String strdate;
    
    public HeartRateQueryParams(String userkey, String terminalid,String strdate) {
        super("heartratequery");
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.strdate = strdate;
    }

    @Override
    public Type getResponsePojo() {
        return HeartRateQueryResult.class;
    }

}
