/*
 * Carries the fields for the "addterminal" request: each constructor passes that string to
 * BasicParams and fills the instance fields, and getResponsePojo reports AddTerminalResult as the
 * reply type. channel and authtype start with fixed values that no constructor changes.
 */
package com.selravan.kids.network.socket.request;

import com.selravan.kids.network.socket.response.AddTerminalResult;

import java.lang.reflect.Type;

public class AddTerminalParams extends BasicParams {
    private String channel = "热艾";
    private String authtype = "99";
    private String imei;// IMEI
    private String cid;
    private String userid;// 用户ID
    private String userkey;// 用户密钥
    private String mobile;// SIM卡号
    private String terminalname;// 自定义终端名称
    private String relation;// 关系
    private int height;// 身高
    private int weight;// 体重
    private int gender;// 性别
    private String mobile2;// 座机
    private int mobiletype;
    private String areacode;// 区号
    private String areacode2;// 座机区号

    /**
     * Short form that takes only the four identifiers. mobile and terminalname become empty
     * strings, while relation, mobile2, areacode and areacode2 stay null, and height, weight,
     * gender and mobiletype stay 0.
     */
    public AddTerminalParams(String imei, String cid, String userid, String userkey) {
        super("addterminal");
        this.imei = imei;
        this.cid = cid;
        this.userid = userid;
        this.userkey = userkey;
        mobile="";
        terminalname="";
    }
    
    /**
     * Full form copies every argument unchanged, with no checks, so nulls and out-of-range numbers
     * pass straight through.
     */
    public AddTerminalParams(String imei, String cid, String userid, String userkey, String mobile,String terminalname, String relation, int height,int weight, int gender, String mobile2, int mobiletype, String areacode, String areacode2) {
        super("addterminal");
        this.imei = imei;
        this.cid = cid;
        this.userid = userid;
        this.userkey = userkey;
        this.mobile = mobile;
        this.terminalname = terminalname;
        this.relation = relation;
        this.height = height;
        this.weight = weight;
        this.gender = gender;
        this.mobile2 = mobile2;
        this.mobiletype = mobiletype;
        this.areacode = areacode;
        this.areacode2 = areacode2;
    }
    
    @Override
    public Type getResponsePojo() {
        return AddTerminalResult.class;
    }

}
