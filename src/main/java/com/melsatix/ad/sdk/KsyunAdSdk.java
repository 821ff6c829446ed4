/*
 * One process-wide instance keeps mApi, which is set only when the plugin reports init success and
 * is cleared on any init failure; every other call checks mApi first. Listeners set before or
 * during init are stored and handed to the plugin on success, or handed on at once when it is
 * already ready. While not ready, calls answer through their listener with ERR_NOT_READY, return
 * false or an empty string, or do nothing.
 */
package com.melsatix.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.melsatix.ad.sdk.plugin.KsyunPluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Host side of the ad SDK: loads the plugin apk and hands each call on to its entry.
 */
public class KsyunAdSdk {
    public static final String PLUGIN_APK = "ksyun_ad_plugin.apk";
    public static final int ERR_NO_PLUGIN = -1;
    public static final int ERR_NOT_READY = -2;
    private static final String TAG = "KsyunAdSdk";
    private static KsyunAdSdk sInstance;

    private IKsyunAdApi mApi;
    private IKsyunAdListener mAdListener;
    private IKsyunRewardVideoAdListener mRewardVideoAdListener;

    public static synchronized KsyunAdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new KsyunAdSdk();
        }
        return sInstance;
    }

    public void init(Activity activity, String appId, KsyunAdSdkConfig config, IKsyunAdInitResultListener listener) {
        // The short form passes an empty channel id.
        init(activity, appId, "", config, listener);
    }

    public void init(Activity activity, String appId, String channelId, KsyunAdSdkConfig config,
                     final IKsyunAdInitResultListener listener) {
        final IKsyunAdApi api = loadPlugin(activity);
        if (api == null) {
            // Clearing mApi drops the entry from any earlier successful init, so later calls
            // answer as not ready instead of reaching the old plugin.
            mApi = null;
            listener.onFailure(ERR_NO_PLUGIN, "ad plugin not found");
            return;
        }
        api.init(activity, appId, channelId, config, new IKsyunAdInitResultListener() {
            @Override
            public void onSuccess(Map<String, String> result) {
                // mApi is assigned only here, after the plugin confirms init, so no forwarded call
                // reaches a plugin that has not finished init.
                mApi = api;
                // Listeners set before success were only stored; handing them over now makes them
                // take effect. A listener never set is handed over as null.
                api.setAdListener(mAdListener);
                api.setRewardVideoAdListener(mRewardVideoAdListener);
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                mApi = null;
                listener.onFailure(errCode, errMessage);
            }
        });
    }

    /**
     * Copies the plugin apk from the assets to a private dir and loads it; null when there is none.
     */
    private IKsyunAdApi loadPlugin(Context context) {
        File apk = new File(context.getDir("ksyun_ad_plugin", Context.MODE_PRIVATE), PLUGIN_APK);
        try (InputStream in = context.getAssets().open(PLUGIN_APK);
             OutputStream out = new FileOutputStream(apk)) {
            // The copy runs in 8 KB chunks; FileOutputStream truncates the file first, so each
            // init overwrites the earlier copy.
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A missing asset also ends here, because AssetManager.open throws an IOException when
            // the file is absent.
            Log.e(TAG, "cannot copy " + PLUGIN_APK, e);
            return null;
        }
        KsyunPluginManager manager = KsyunPluginManager.getInstance(context);
        manager.loadPluginInfo(apk.getAbsolutePath());
        return manager.getPluginSdkProxy();
    }

    public void loadAd(String adSlotId, IKsyunAdLoadListener listener) {
        if (mApi == null) {
            listener.onAdInfoFailed(ERR_NOT_READY, "sdk not ready");
        } else {
            mApi.loadAd(adSlotId, listener);
        }
    }

    public void loadAd(IKsyunAdLoadListener listener) {
        if (mApi == null) {
            listener.onAdInfoFailed(ERR_NOT_READY, "sdk not ready");
        } else {
            mApi.loadAd(listener);
        }
    }

    public void showAd(Activity activity, String adSlotId) {
        if (mApi != null) {
            mApi.showAd(activity, adSlotId);
        } else if (mAdListener != null) {
            mAdListener.onShowFailed(adSlotId, ERR_NOT_READY, "sdk not ready");
        }
    }

    public boolean hasAd(String adSlotId) {
        // Returns false before init succeeds, without asking the plugin.
        return mApi != null && mApi.hasAd(adSlotId);
    }

    public void setAdListener(IKsyunAdListener listener) {
        mAdListener = listener;
        // The listener is stored first so a later init success can hand it on, and it is handed on
        // now only when a plugin is already live.
        if (mApi != null) {
            mApi.setAdListener(listener);
        }
    }

    public void setRewardVideoAdListener(IKsyunRewardVideoAdListener listener) {
        mRewardVideoAdListener = listener;
        if (mApi != null) {
            mApi.setRewardVideoAdListener(listener);
        }
    }

    public void clearCache() {
        if (mApi != null) {
            mApi.clearCache();
        }
    }

    public String getSdkVersion() {
        // Returns an empty string, not null, while not ready.
        return mApi == null ? "" : mApi.getSdkVersion();
    }
}
