/*
 * KsyunAdSdk forwards to this entry only after the plugin reports a successful init. Before that,
 * KsyunAdSdk answers callers itself with ERR_NOT_READY, false or an empty string.
 */
package com.melsatix.ad.sdk;

import android.app.Activity;

/**
 * The plugin's entry, which KsyunAdSdk hands its calls on to.
 */
public interface IKsyunAdApi {
    /**
     * KsyunAdSdk passes an empty channelId when its caller gives none.
     */
    void init(Activity activity, String appId, String channelId, KsyunAdSdkConfig config,
              IKsyunAdInitResultListener listener);

    void loadAd(String adSlotId, IKsyunAdLoadListener listener);

    void loadAd(IKsyunAdLoadListener listener);

    void showAd(Activity activity, String adSlotId);

    boolean hasAd(String adSlotId);

    void setAdListener(IKsyunAdListener listener);

    void setRewardVideoAdListener(IKsyunRewardVideoAdListener listener);

    void clearCache();

    String getSdkVersion();
}
