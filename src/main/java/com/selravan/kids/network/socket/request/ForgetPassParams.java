/*
 * Holds phone and country for the "forgetpass" request; with no getResponsePojo override, the
 * BasicParams one applies.
 */
package com.selravan.kids.network.socket.request;

public class ForgetPassParams extends BasicParams {
    private String channel = "热艾";
    private String phone;
    private String country;

    public ForgetPassParams(String phone, String country) {
        super("forgetpass");
        this.phone = phone;
        this.country = country;
    }
}
