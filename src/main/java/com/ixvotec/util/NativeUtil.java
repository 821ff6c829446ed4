package com.ixvotec.util;

import android.provider.Settings;

import com.ixvotec.SdkManager;

public class NativeUtil {
    /**
     * ANDROID_ID of the context that SdkManager keeps.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(SdkManager.getInst().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
