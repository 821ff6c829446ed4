/*
 * Shared ad SDK ids, plus a debug logger that prefixes the tag and message and is switched by
 * enabled.
 */
package com.ixvotec.ad;

import android.util.Log;

public class AdLog {

    public static final String APPID = "YOUR_APP_ID";
    public static final String adslot_id = "YOUR_ADSLOT_ID";
    private static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d("tag=" + tag, "msg =" + msg);
        }
    }
}
