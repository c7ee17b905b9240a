/*
 * Builds the "heartratemodequery" request, which carries only userkey and terminalid with no
 * userid, and reports HeartRateModeQueryResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.HeartRateModeQueryResult;

import java.lang.reflect.Type;

public class HeartRateModeQueryParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String terminalid;
    
    /**
     * Both arguments are stored as given, nulls included.
     */
    public HeartRateModeQueryParams(String userkey, String terminalid) {
        super("heartratemodequery");
        this.userkey = userkey;
        this.terminalid = terminalid;
    }

    @Override
    public Type getResponsePojo() {
        return HeartRateModeQueryResult.class;
    }
}
