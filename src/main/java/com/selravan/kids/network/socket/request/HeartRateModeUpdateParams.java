/*
 * Holds the settings for the "heartratemodeupdate" request and inherits getResponsePojo from
 * BasicParams.
 */
package com.selravan.kids.network.socket.request;

public class HeartRateModeUpdateParams extends BasicParams {
    private String channel = "热艾";
    private String userkey;
    private String terminalid;
    /**
     * btime, etime, mode and heartrateopen are all plain strings copied as given. Nothing here
     * checks their format or that the start comes before the end.
     */
    private String btime;// start
    private String etime;// end
    private String mode;
    private String heartrateopen;
    
    public HeartRateModeUpdateParams(String userkey, String terminalid,String btime, String etime, String mode,String heartrateopen) {
        super("heartratemodeupdate");
        this.userkey = userkey;
        this.terminalid = terminalid;
        this.btime = btime;
        this.etime = etime;
        this.mode = mode;
        this.heartrateopen = heartrateopen;
    }

}
