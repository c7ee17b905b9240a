/*
 * Holds phone and country for the "getvalidcode" request and relies on the inherited
 * getResponsePojo.
 */
package com.selravan.kids.network.socket.request;

public class GetValidCodeParams extends BasicParams {
    private String channel = "热艾";
    private String phone;
    private String country;

    public GetValidCodeParams(String phone,String country) {
        super("getvalidcode");
        this.phone = phone;
        this.country = country;
    }
}
