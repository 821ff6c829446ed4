package com.melsatix.ad.sdk;

import android.app.Activity;

/**
 * Host side of the ad SDK: loads the plugin apk and hands each call on to its entry.
 */
public class KsyunAdSdk {
    private static KsyunAdSdk sInstance;

    public static synchronized KsyunAdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new KsyunAdSdk();
        }
        return sInstance;
    }

    public void init(Activity activity, String appId, KsyunAdSdkConfig config, IKsyunAdInitResultListener listener) {
    }

    public void init(Activity activity, String appId, String channelId, KsyunAdSdkConfig config,
                     IKsyunAdInitResultListener listener) {
    }

    public void loadAd(String adSlotId, IKsyunAdLoadListener listener) {
    }

    public void loadAd(IKsyunAdLoadListener listener) {
    }

    public void showAd(Activity activity, String adSlotId) {
    }

    public boolean hasAd(String adSlotId) {
        return false;
    }

    public void setAdListener(IKsyunAdListener listener) {
    }

    public void setRewardVideoAdListener(IKsyunRewardVideoAdListener listener) {
    }

    public void clearCache() {
    }

    public String getSdkVersion() {
        return "";
    }
}
