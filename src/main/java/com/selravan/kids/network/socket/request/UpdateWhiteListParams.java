/*
 * Parameters for the updatewhitelist socket command: the number and name are packed into a nested
 * Phone object, and phoneid sits beside it at the top level.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.Phone;

public class UpdateWhiteListParams extends BasicParams {

    private String userkey;
    private String userid;
    private String terminalid;
    private Phone phone;
    private String phoneid;
    private String channel = "\u70ed\u827e";

    public UpdateWhiteListParams(String userkey, String userid, String terminalid, String phonenumber, String phonename, String phoneid) {
        super("updatewhitelist");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        // Wrapping the pair in Phone makes Gson write them as one nested JSON object rather than
        // as two top-level keys.
        phone = new Phone();
        phone.phonename = phonename;
        phone.phonenumber = phonenumber;
        this.phoneid = phoneid;
    }

}
