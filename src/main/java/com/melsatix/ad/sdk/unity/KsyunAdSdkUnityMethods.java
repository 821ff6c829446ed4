/*
 * Static bridge that Unity scripts call to drive the ad SDK on Android. Each init overload builds
 * a KsyunAdSdkConfig, either from defaults or parsed from a JSON string, and starts the SDK on
 * UnityPlayer.currentActivity. Results of init, loading, showing and rewards come back
 * asynchronously through listeners that turn each event into a UnitySendMessage call on the
 * GameObject KsyunAdGameObj, with a plain ad slot string or a small JSON error object as the
 * payload. The reward and ad event listeners are registered only in onInitSuccess, so showing
 * events reach Unity only after a successful init.
 */
package com.melsatix.ad.sdk.unity;

import android.util.Log;

import com.melsatix.ad.sdk.IKsyunAdInitResultListener;
import com.melsatix.ad.sdk.IKsyunAdListener;
import com.melsatix.ad.sdk.IKsyunAdLoadListener;
import com.melsatix.ad.sdk.IKsyunRewardVideoAdListener;
import com.melsatix.ad.sdk.KsyunAdSdk;
import com.melsatix.ad.sdk.KsyunAdSdkConfig;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KsyunAdSdkUnityMethods {

    public static final String KEY_ERR_CODE = "code";
    public static final String KEY_ERR_MESSAGE = "message";
    /**
     * Every message targets this name, so the Unity scene needs a GameObject with exactly this
     * name and methods matching the event names sent below.
     */
    public static final String KSYUN_AD_GAME_OBJ_TAG = "KsyunAdGameObj";
    /**
     * Key used only in the per-slot error JSON built by buildAdErrorJson.
     */
    public static final String KEY_AD_SLOT_ID = "adslotId";



    private static final String logTag = KsyunAdSdkUnityMethods.class.getSimpleName();



    public static void clearCache() {
        KsyunAdSdk.getInstance().clearCache();
    }

    public static String getSdKVersion() {
        return KsyunAdSdk.getInstance().getSdkVersion();
    }

    public static boolean hasAd(String adslotId) {
       return KsyunAdSdk.getInstance().hasAd(adslotId);
    }

    /**
     * sdkConfigJson must not be null because parseConfig calls replace on it; JSON that fails to
     * parse falls back to the default config.
     */
    public static void init(String appid, String channelId, String sdkConfigJson) {
        Log.d(logTag, "KsyunAdSdkUnityMethods init , appId = " + appid + ",channelId=" + channelId + ",config=" + sdkConfigJson);
        KsyunAdSdkConfig sdkConfig = parseConfig(sdkConfigJson);
        KsyunAdSdk.getInstance().init(UnityPlayer.currentActivity, appid, channelId, sdkConfig, new IKsyunAdInitResultListener() {
            @Override
            public void onFailure(int code, String message) {
                Log.d(logTag, "KsyunAdSdkUnityMethods onFailure, code = " + code + ", msg = " + message);
                sendToUnity("initSdkFailure", buildErrorJson(code, message));
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                onInitSuccess(result);
            }
        });
    }



    /**
     * Uses the default config, since no JSON is passed.
     */
    public static void init(String appid, String channelId) {
        Log.d(logTag, "KsyunAdSdkUnityMethods init , appId = " + appid + ",channelId=" + channelId);
        KsyunAdSdkConfig sdkConfig = defaultConfig();
        KsyunAdSdk.getInstance().init(UnityPlayer.currentActivity, appid, channelId, sdkConfig, new IKsyunAdInitResultListener() {
            @Override
            public void onFailure(int code, String message) {
                Log.d(logTag, "KsyunAdSdkUnityMethods onFailure, code = " + code + ", msg = " + message);
                sendToUnity("initSdkFailure", buildErrorJson(code, message));
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                onInitSuccess(result);
            }
        });
    }


    /**
     * Uses the SDK's init without a channel id, with the default config.
     */
    public static void init(String appid) {
        Log.d(logTag, "KsyunAdSdkUnityMethods init , appId = " + appid);
        KsyunAdSdkConfig sdkConfig = defaultConfig();
        KsyunAdSdk.getInstance().init(UnityPlayer.currentActivity, appid, sdkConfig, new IKsyunAdInitResultListener() {
            @Override
            public void onFailure(int code, String message) {
                Log.d(logTag, "KsyunAdSdkUnityMethods onFailure, code = " + code + ", msg = " + message);
                sendToUnity("initSdkFailure", buildErrorJson(code, message));
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                onInitSuccess(result);
            }
        });
    }


    public static void loadAd(String adSlotId) {
        Log.d(logTag, "loadAd");
        KsyunAdSdk.getInstance().loadAd(adSlotId, new IKsyunAdLoadListener() {
            @Override
            public void onAdInfoSuccess() {
                // UnitySendMessage takes a string, so a success with no data sends an empty one.
                sendToUnity("loadAdInfoSuccess","");
            }

            @Override
            public void onAdInfoFailed(int code, String message) {
                sendToUnity("loadAdInfoFailure", buildErrorJson(code,message));
            }

            @Override
            public void onAdLoaded(String adslotId) {
                sendToUnity("onAdLoaded",adslotId);
            }
        });
    }


    /**
     * Reports through the same Unity event names as loadAd(String).
     */
    public static void loadAd() {
        Log.d(logTag, "loadAd");
        KsyunAdSdk.getInstance().loadAd(new IKsyunAdLoadListener() {
            @Override
            public void onAdInfoSuccess() {
                sendToUnity("loadAdInfoSuccess","");
            }

            @Override
            public void onAdInfoFailed(int code, String message) {
                sendToUnity("loadAdInfoFailure", buildErrorJson(code,message));
            }

            @Override
            public void onAdLoaded(String adslotId) {
                sendToUnity("onAdLoaded",adslotId);
            }
        });
    }

    /**
     * The outcome arrives through the ad listener registered in onInitSuccess, not as a return
     * value.
     */
    public static void showAd(String adslotId) {
        KsyunAdSdk.getInstance().showAd(UnityPlayer.currentActivity,adslotId);
    }

    private static KsyunAdSdkConfig parseConfig(String sdkConfigJson) {
        KsyunAdSdkConfig sdkConfig = defaultConfig();
        // Capitalised True and False are lowered so they parse as JSON booleans, e.g.
        // {"KeyIsShowClose":False} gives isShowClose false, closeComingTime 5 and sdkEnv 3.
        sdkConfigJson = sdkConfigJson.replace("True", "true");
        sdkConfigJson = sdkConfigJson.replace("False", "false");
        try {
            JSONObject jsonObject = new JSONObject(sdkConfigJson);
            boolean isShowClose = jsonObject.optBoolean("KeyIsShowClose", sdkConfig.isShowCloseBtnOfRewardVideo());
            int closeComingTime = jsonObject.optInt("KeyCloseComingTime", sdkConfig.getCloseBtnComingTimeOfRewardVideo());
            int sdkEnv = jsonObject.optInt("KeySdkEnv", sdkConfig.getSdkEnvironment());
            // Unlike the three keys above, these two have no default from the config: a missing
            // key gives false.
            boolean enableSdkRequestPermission = jsonObject.optBoolean("KeyEnableSdkRequestPermission");
            boolean closeSdkMobileNetworkLoad = jsonObject.optBoolean("KeyCloseSdkMobileNetworkLoad");

            sdkConfig.setShowCloseBtnOfRewardVideo(isShowClose);
            sdkConfig.setCloseBtnComingTimeOfRewardVideo(closeComingTime);
            sdkConfig.setSdkEnvironment(sdkEnv);
            sdkConfig.setEnableSdkRequestPermission(enableSdkRequestPermission);
            sdkConfig.setCloseSdkMobileNetworkLoad(closeSdkMobileNetworkLoad);

            Log.d(logTag, "handleConfigJson: " + isShowClose + "," + closeComingTime + "," + sdkEnv+","+enableSdkRequestPermission);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sdkConfig;
    }

    private static KsyunAdSdkConfig defaultConfig(){
        KsyunAdSdkConfig sdkConfig = new KsyunAdSdkConfig();
        // The default environment is 3, with the reward video close button shown and a coming time
        // of 5.
        sdkConfig.setSdkEnvironment(3);
        sdkConfig.setShowCloseBtnOfRewardVideo(true);
        sdkConfig.setCloseBtnComingTimeOfRewardVideo(5);


        return sdkConfig;
    }


    /**
     * e.g. code 1001 with "timeout" gives {"code":1001,"message":"timeout"}; a null msg removes
     * the message key, since JSONObject.put drops a mapping whose value is null.
     */
    private static String buildErrorJson(int code, String msg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(KEY_ERR_CODE, code);
            obj.put(KEY_ERR_MESSAGE, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Same shape as buildErrorJson plus the ad slot, for events that belong to one slot.
     */
    private static String buildAdErrorJson(String adSlot,int code, String msg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(KEY_AD_SLOT_ID,adSlot);
            obj.put(KEY_ERR_CODE, code);
            obj.put(KEY_ERR_MESSAGE, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    private static void sendToUnity(String method, String param) {
        Log.d("unitymethod", "method = " + method + ", params = " + param);
        // UnitySendMessage calls the method with this name on the named GameObject, passing param
        // as its single string argument.
        UnityPlayer.UnitySendMessage(KSYUN_AD_GAME_OBJ_TAG, method, param);
    }

    private static void onInitSuccess(Map<String, String> result) {
        Log.d(logTag, "KsyunAdSdkUnityMethods onSuccess");
        String adslots = result.get("KeyAdSlots");
        // The slot value is inserted as raw text, e.g. ["a1","b2"] becomes
        // {"adSlots":["a1","b2"]}; a missing key gives the text {"adSlots":null}.
        adslots = "{\"adSlots\":" + adslots + "}";
        Log.d(logTag, "KsyunAdSdkUnityMethods onSuccess= " + adslots);
        sendToUnity("initSdkSuccess", adslots);
        // Registered here so that events are only sent to Unity once the SDK has started.
        KsyunAdSdk.getInstance().setRewardVideoAdListener(new IKsyunRewardVideoAdListener() {
            @Override
            public void onAdAwardFailed(String adSlotId,int error, String message) {
                sendToUnity("onADAwardFailed", buildAdErrorJson(adSlotId,error,message));
            }



            @Override
            public void onAdAwardSuccess(String adslot) {
                sendToUnity("onADAwardSuccess", adslot);
            }
        });

        KsyunAdSdk.getInstance().setAdListener(new IKsyunAdListener() {

            @Override
            public void onADClick(String adSlot) {
                sendToUnity("onADClick",adSlot);
            }

            @Override
            public void onADComplete(String adSlot) {
                sendToUnity("onADComplete",adSlot);
            }

            @Override
            public void onADClose(String adSlot) {
                sendToUnity("onADClose",adSlot);
            }


            @Override
            public void onShowFailed(String adSlot, int error, String message) {
                sendToUnity("onShowFailed",buildAdErrorJson(adSlot,error,message));
            }

            @Override
            public void onShowSuccess(String adSlot) {
                sendToUnity("onShowSuccess",adSlot);
            }
        });
    }


}
