/*
 * Holds the fields for the "register" request. Unlike most request classes here, it exposes
 * getters and setters, so an instance can be built empty and filled in later. getResponsePojo is
 * inherited.
 */
package com.selravan.kids.network.socket.request;

public class RegisterParams extends BasicParams {
    private String channel = "热艾";
    private String username;// 注册手机号码
    private String userpwd;
    private String validcode;
    private String country;

    /**
     * Leaves username, userpwd, validcode and country null until the matching setters are called.
     */
    public RegisterParams() {
        super("register");
    }

    /**
     * Stores all four arguments as given, with no checks.
     */
    public RegisterParams(String username, String userpwd, String validcode,String country) {
        super("register");
        this.username = username;
        this.userpwd = userpwd;
        this.validcode = validcode;
        this.country = country;
    }

    public String getUsername() {
        return username;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public String getValidcode() {
        return validcode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
