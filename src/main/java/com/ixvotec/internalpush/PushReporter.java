package com.ixvotec.internalpush;

import android.content.Context;

/**
 * Keeps reports in the app's files dir, one line each.
 */
public class PushReporter {
    public static Context mContext;

    public static void reportData(String tableName, String data) {
    }

    public static void reportNeituiSdkApp(String tableName, String data, boolean isInternalPush) {
    }
}
