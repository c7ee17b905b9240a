/*
 * Builds the "getallterminalconfig" request from a single cid and reports AllTerminalConfig as the
 * reply type; the cid is stored without checks.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.AllTerminalConfig;

import java.lang.reflect.Type;

public class GetAllTerminalConfig extends BasicParams {
    private String channel = "热艾";
    private String cid;

    public GetAllTerminalConfig(String cid) {
        super("getallterminalconfig");
        this.cid=cid;
    }

    @Override
    public Type getResponsePojo() {
        return AllTerminalConfig.class;
    }

}
