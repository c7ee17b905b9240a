/*
 * Parameters for the updateuserterminalinfo2 socket command, built as a plain object that is meant
 * to be serialized with Gson, which reads private fields as well as public ones. The three
 * constructors each set userkey, terminalid, username and relation, and differ only in how many
 * optional fields (phone, then careuserid and careuserkey) they fill; fields left unset stay null.
 */
package com.selravan.kids.network.socket.request;

public class UpdateUserTerminalInfo2Params extends BasicParams {

    public String username;
    public String relation;
    public String careuserid;
    public String careuserkey;

    private String userkey, terminalid;
    /**
     * Preset here and never reassigned in this class, so every instance carries the same channel
     * value.
     */
    private String channel = "\u70ed\u827e";

    private String phone;

    public UpdateUserTerminalInfo2Params(String userkey, String terminalid, String username, String relation) {
        super("updateuserterminalinfo2");
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.username = username;
        this.relation = relation;
    }

    /**
     * With a default Gson, as NetworkClient builds, null fields are left out of the JSON, so
     * careuserid and careuserkey are simply absent here.
     */
    public UpdateUserTerminalInfo2Params(String userkey, String terminalid, String username, String relation, String phone) {
        super("updateuserterminalinfo2");
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.username = username;
        this.relation = relation;
        this.phone = phone;
    }
    public UpdateUserTerminalInfo2Params(String userkey, String terminalid, String username, String relation, String phone, String careuserid, String careuserkey) {
        super("updateuserterminalinfo2");
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.username = username;
        this.relation = relation;
        this.phone = phone;
        this.careuserid = careuserid;
        this.careuserkey = careuserkey;
    }

}
