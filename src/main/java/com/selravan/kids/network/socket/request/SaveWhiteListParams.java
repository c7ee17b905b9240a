/*
 * Builds the "savewhitelist" request for one terminal, wrapping the number and name into a nested
 * Phone object; getResponsePojo is inherited.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.Phone;

public class SaveWhiteListParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String terminalid;
    private Phone phone;
    
    public SaveWhiteListParams(String userkey, String userid, String terminalid, String phonenumber,String phonename) {
        super("savewhitelist");
        this.userkey = userkey;
        this.userid = userid;
        this.terminalid = terminalid;
        // A fresh Phone is created for each instance, so changing one request's entry does not
        // affect another's.
        this.phone = new Phone();
        phone.phonename = phonename;
        phone.phonenumber = phonenumber;
    }

}
