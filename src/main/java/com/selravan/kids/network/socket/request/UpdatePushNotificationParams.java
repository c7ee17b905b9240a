/*
 * Holds the fields for the "updatepushnotificationforgetui" request. The constructor stores the
 * client id in user_id, keeping userid for the account id.
 */
package com.selravan.kids.network.socket.request;

public class UpdatePushNotificationParams extends BasicParams {
    /**
     * system starts at 1 and channel_id as an empty string; nothing in this class changes either.
     */
    private int system = 1;
    private String channel_id = "";
    private String channel = "热艾";
    private String userkey;
    private String userid;
    private String user_id;
    private int status;
    

    public UpdatePushNotificationParams(String userkey, String userid, String clientid, int status) {
        super("updatepushnotificationforgetui");
        this.userkey = userkey;
        this.userid = userid;
        this.user_id = clientid;
        this.status = status;
    }
}
