/*
 * Holds phone and country for the "getvalidcodeforreset" request. It shares its fields with
 * GetValidCodeParams and differs only in that string.
 */
package com.selravan.kids.network.socket.request;

public class GetValidCodeForResetParams extends BasicParams {
    private String channel = "热艾";
    private String phone;
    private String country;

    public GetValidCodeForResetParams(String phone,String country) {
        super("getvalidcodeforreset");
        this.phone = phone;
        this.country = country;
    }
}
