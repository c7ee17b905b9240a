/*
 * Reply shape for a terminal configuration request: Gson fills result from the reply's result
 * object, matching each JSON key to the field of the same name. A key missing from the reply
 * leaves an int at 0 and a String at null, so a 0 here cannot be told apart from an absent key.
 */
package com.selravan.kids.network.socket.response;

public class TerminalConfigResult extends BasicResult {

    /**
     * Null if the reply has no result object, so read it with a null check before touching its
     * fields.
     */
    public Data result;

    public static class Data {

        public int machinetype;
        public String imei;
        public String mobile;
        public String terminalname;
        public String qrcode;
        public int gps;
        public int wifi;
        public int whitenum;
        public int schpower;
        public int wechat;
        public int q_a;
        public int ring_vol;
        public int call_vol;
        public int volume;
        public int alarm;
        public int emergencynum;
        public int shake;
        public int voice_notice;
        public int keynum;
        public int relatives;
        public int smsopen;
        public int search_terminal;
        public int video_jf;
        public int gsensor;
        public int pedometer;
        public int heart_rate;
        public int interval;
        public String camera;
        public String language;
        public int monitor;
        public int time_set;
        public int monitornum;
        public int reboot;
        public int antioff;
        public int make_call;
        public int end_call;
        public String workmode;
        public int silent;
        public int behavior_mode;
        public int url_download;
        public int check_bill;
        public int confirmstate;
        public int wifi_setting;
    }

}
