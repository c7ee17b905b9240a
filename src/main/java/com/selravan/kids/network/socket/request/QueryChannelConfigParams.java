/*
 * Builds the "querychannelconfig" request, which carries only the fixed channel field, and reports
 * QueryChannelConfigResult as the reply type.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.QueryChannelConfigResult;

import java.lang.reflect.Type;

public class QueryChannelConfigParams extends BasicParams {
    private String channel = "热艾";
    
    public QueryChannelConfigParams() {
        super("querychannelconfig");
    }

    @Override
    public Type getResponsePojo() {
        return QueryChannelConfigResult.class;
    }

}
