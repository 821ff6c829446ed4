// Stand-in for the Xiaomi game center service (sign-in and billing), see README, "Stand-ins".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static MiCommplatform sInstance;

    public static void Init(Context context, MiAppInfo appInfo) {
        sInstance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
    }
}
