package com.ixvotec.base.util;

import android.util.Log;

/**
 * Debug log that prints only in debug mode.
 */
public class LogUtil {
    private static boolean sDebug = false;

    public static void setDebugModel(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }
}
