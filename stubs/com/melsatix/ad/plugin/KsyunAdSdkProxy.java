// Stand-in for the ad service's plugin (see README, "Stand-ins"): the plugin apk's entry. It serves
// one reward-video slot, a load makes it ready at once, and a show plays no video: its activity
// reports the ad as watched when it is closed. No real ad logic.
package com.melsatix.ad.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melsatix.ad.plugin.service.PluginService;
import com.melsatix.ad.sdk.IKsyunAdApi;
import com.melsatix.ad.sdk.IKsyunAdInitResultListener;
import com.melsatix.ad.sdk.IKsyunAdListener;
import com.melsatix.ad.sdk.IKsyunAdLoadListener;
import com.melsatix.ad.sdk.IKsyunRewardVideoAdListener;
import com.melsatix.ad.sdk.KsyunAdSdkConfig;
import com.melsatix.ad.sdk.service.AdProxyService;
import com.melsatix.ad.sdk.ui.AdPermissionProxyActivity;
import com.melsatix.ad.sdk.ui.AdProxyActivity;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KsyunAdSdkProxy implements IKsyunAdApi {
    public static final String VERSION = "1.0";
    public static final String KEY_AD_SLOT = "ad_slot";
    public static final int ERR_UNKNOWN_SLOT = 1001;
    public static final int ERR_NO_AD = 1002;
    /** The slots the service serves this app: the placeholder id the app is built with. */
    private static final List<String> AD_SLOTS = Collections.singletonList("YOUR_ADSLOT_ID");
    private static final KsyunAdSdkProxy sInstance = new KsyunAdSdkProxy();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> readySlots = new HashSet<>();
    IKsyunAdListener adListener;
    IKsyunRewardVideoAdListener rewardVideoAdListener;

    public static KsyunAdSdkProxy getInstance() {
        return sInstance;
    }

    @Override
    public void init(Activity activity, String appId, String channelId, KsyunAdSdkConfig config,
                     final IKsyunAdInitResultListener listener) {
        activity.startService(new Intent(activity, AdProxyService.class));
        if (config.isEnableSdkRequestPermission()) {
            activity.startActivity(new Intent(activity, AdPermissionProxyActivity.class)
                    .putExtra(AdPermissionProxyActivity.KEY_PLUGIN_CLASS_NAME, PermissionActivity.class.getName()));
        }
        final Map<String, String> result = new HashMap<>();
        result.put("KeyAdSlots", new JSONArray(AD_SLOTS).toString());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public void loadAd(String adSlotId, IKsyunAdLoadListener listener) {
        load(Collections.singletonList(adSlotId), listener);
    }

    @Override
    public void loadAd(IKsyunAdLoadListener listener) {
        load(AD_SLOTS, listener);
    }

    private void load(final List<String> slots, final IKsyunAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!AD_SLOTS.containsAll(slots)) {
                    listener.onAdInfoFailed(ERR_UNKNOWN_SLOT, "unknown ad slot " + slots);
                    return;
                }
                listener.onAdInfoSuccess();
                for (String slot : slots) {
                    readySlots.add(slot);
                    listener.onAdLoaded(slot);
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity, String adSlotId) {
        if (!readySlots.remove(adSlotId)) {
            if (adListener != null) {
                adListener.onShowFailed(adSlotId, ERR_NO_AD, "no ad loaded");
            }
            return;
        }
        activity.startActivity(new Intent(activity, AdProxyActivity.class)
                .putExtra(AdProxyActivity.KEY_PLUGIN_CLASS_NAME, RewardVideoActivity.class.getName())
                .putExtra(KEY_AD_SLOT, adSlotId));
    }

    @Override
    public boolean hasAd(String adSlotId) {
        return readySlots.contains(adSlotId);
    }

    @Override
    public void setAdListener(IKsyunAdListener listener) {
        adListener = listener;
    }

    @Override
    public void setRewardVideoAdListener(IKsyunRewardVideoAdListener listener) {
        rewardVideoAdListener = listener;
    }

    @Override
    public void clearCache() {
        readySlots.clear();
    }

    @Override
    public String getSdkVersion() {
        return VERSION;
    }
}
