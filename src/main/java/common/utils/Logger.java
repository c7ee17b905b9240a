/*
 * Static info logging through android.util.Log under the fixed tag "Logger".
 */
package common.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
