/*
 * Tagged info logger; jLog returns the one shared instance, which logs under "jLog".
 */
package common.utils;

import android.util.Log;

public class MyLogger {

    private static final MyLogger J_LOG = new MyLogger("jLog");

    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger jLog() {
        return J_LOG;
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
