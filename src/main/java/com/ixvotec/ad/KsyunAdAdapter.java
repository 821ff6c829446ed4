/*
 * Rewarded-video back end on the external ad SDK, kept as a singleton. onCreate keeps the activity
 * weakly and starts SDK init; a successful init marks the adapter ready, registers the two SDK
 * listeners and loads an ad. canShow retries init while the SDK is not ready; otherwise it asks
 * the SDK whether an ad is loaded and reloads at most every 30 seconds when none is. show hands
 * the slot to the SDK, and only the reward-success callback reaches the app's AdListener, as
 * onVideoCompleted.
 */
package com.ixvotec.ad;

import android.app.Activity;

import com.melsatix.ad.sdk.IKsyunAdInitResultListener;
import com.melsatix.ad.sdk.IKsyunAdListener;
import com.melsatix.ad.sdk.IKsyunAdLoadListener;
import com.melsatix.ad.sdk.IKsyunRewardVideoAdListener;
import com.melsatix.ad.sdk.KsyunAdSdk;
import com.melsatix.ad.sdk.KsyunAdSdkConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

public class KsyunAdAdapter extends BaseAdAdapter {

    private static KsyunAdAdapter instance = null;
    private AdListener listener;
    /**
     * Written from the SDK's init callbacks and read in canShow; false until init succeeds, and
     * set back to false by a failure.
     */
    private boolean sdkReady = false;
    private WeakReference<Activity> activityRef;

    public static KsyunAdAdapter getInstance() {
        if (instance == null) {
            synchronized (KsyunAdAdapter.class) {
                if (instance == null) {
                    instance = new KsyunAdAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        initSdk(activity);
    }

    private void initSdk(Activity activity) {
        AdLog.d("JinShanVedioAds", "initSdk ");
        KsyunAdSdkConfig conf = new KsyunAdSdkConfig();
        conf.setSdkEnvironment(2);
        KsyunAdSdk.getInstance().init(activity, AdLog.APPID, conf, new IKsyunAdInitResultListener() {

            @Override
            public void onSuccess(Map<String, String> adSlotMap) {
                AdLog.d("IKsyunAdInitResultListener", "onSuccess " + (adSlotMap == null ? "null" : adSlotMap.size()));
                if (adSlotMap != null && adSlotMap.size() > 0) {
                    for (Map.Entry<String, String> entry : adSlotMap.entrySet()) {
                        AdLog.d("IKsyunAdInitResultListener", "onSuccess Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    }
                }
                // Listeners are attached only after a successful init, and prepare loads the first
                // ad at once, which also sets lastLoadTime so canShow's reload timer starts.
                sdkReady = true;
                KsyunAdSdk.getInstance().setAdListener(adListener);
                KsyunAdSdk.getInstance().setRewardVideoAdListener(rewardVideoListener);
                prepare();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                sdkReady = false;
                AdLog.d("IKsyunAdInitResultListener", "onFailure " + errCode + errMessage);
            }
        });
    }

    /**
     * Time of the last load request; 0 means no load yet, and canShow reloads only when it is
     * non-zero.
     */
    private long lastLoadTime = 0;

    @Override
    public void prepare() {
        AdLog.d("IKsyunRewardVideoAdListener", "prepare ");
        lastLoadTime = System.currentTimeMillis();
        // Load results are only logged; readiness is read later through hasAd in canShow.
        KsyunAdSdk.getInstance().loadAd(AdLog.adslot_id, new IKsyunAdLoadListener() {

            @Override
            public void onAdInfoSuccess() {
                AdLog.d("IKsyunAdLoadListener", "onAdInfoSuccess ");
            }

            @Override
            public void onAdInfoFailed(int errCode, String errMessage) {
                AdLog.d("IKsyunAdLoadListener", "onAdInfoFailed  " + errCode + errMessage);
            }

            @Override
            public void onAdLoaded(String adSlotId) {
                AdLog.d("IKsyunAdLoadListener", "onAdLoaded " + adSlotId);
            }

        });
    }

    @Override
    public boolean show(Activity act) {
        KsyunAdSdk.getInstance().showAd(act, AdLog.adslot_id);
        return true;
    }

    @Override
    public boolean canShow() {
        // While the SDK is not ready, retries init with the saved activity if it still exists and
        // reports false; a successful retry is seen only on a later call.
        if (!sdkReady) {
            if (activityRef.get() != null) {
                initSdk(activityRef.get());
            }
            return false;
        }

        boolean isHasAd = KsyunAdSdk.getInstance().hasAd(AdLog.adslot_id);
        AdLog.d("canShow", "isHasAd" + isHasAd);

        // Reload when no ad is available and the last load is older than 30 seconds.
        if (!isHasAd) {
            // With a load at t = 0, a check at 20 s does nothing, and one at 31 s reloads and
            // resets the timer, so reloads happen at most once every 30 s; a value of 0 means
            // prepare never ran, so no reload starts.
            if (System.currentTimeMillis() - lastLoadTime > 30 * 1000 && lastLoadTime != 0) {
                lastLoadTime = System.currentTimeMillis();
                prepare();
            }
        }
        return isHasAd;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Show lifecycle callbacks from the SDK; they only log and never reach the app's AdListener.
     */
    IKsyunAdListener adListener = new IKsyunAdListener() {

        @Override
        public void onShowSuccess(String slotId) {
            AdLog.d("IKsyunAdListener", "onShowSuccess " + slotId);
        }

        @Override
        public void onShowFailed(String slotId, int errCode, String errMessage) {
            AdLog.d("IKsyunAdListener", "onShowFailed " + slotId);
        }

        @Override
        public void onADComplete(String slotId) {
            AdLog.d("IKsyunAdListener", "onADComplete " + slotId);
        }

        @Override
        public void onADClick(String slotId) {
            AdLog.d("IKsyunAdListener", "onADClick  " + slotId);
        }

        @Override
        public void onADClose(String slotId) {
            AdLog.d("IKsyunAdListener", "onADClose  " + slotId);
        }
    };

    /**
     * Award success is the one path to the AdListener, as onVideoCompleted; an award failure is
     * only logged, so the app hears nothing about it.
     */
    IKsyunRewardVideoAdListener rewardVideoListener = new IKsyunRewardVideoAdListener() {
        @Override
        public void onAdAwardSuccess(String slotId) {
            AdLog.d("IKsyunRewardVideoAdListener", "onAdAwardSuccess " + slotId);
            if (listener != null) {
                listener.onVideoCompleted();
            }
        }

        @Override
        public void onAdAwardFailed(String slotId, int errCode, String errMessage) {
            AdLog.d("IKsyunRewardVideoAdListener", "onAdAwardFailed  " + slotId + errCode + errMessage);
        }
    };
}
