/*
 * Holds the fields for the "updateuser" request, carrying both userpwd and newpwd alongside the
 * account identifiers. All five are copied as given, and getResponsePojo is inherited.
 */
package com.selravan.kids.network.socket.request;

public class UpdateUserParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String username;
    private String userpwd;
    private String newpwd;

    public UpdateUserParams(String userkey, String userid, String username, String userpwd, String newpwd) {
        super("updateuser");
        this.userkey = userkey;
        this.userid = userid;
        this.username = username;
        this.userpwd = userpwd;
        this.newpwd = newpwd;
    }
}
