/*
 * Places a floating gift icon on an activity, choosing one of three display paths from a
 * cloud-configured icon type. ShowGiftIcon keeps the activity weakly, measures the screen width
 * once and derives a square size from it. It then asks the config-backed icon helper, the internal
 * push GIF icon, or a background fetch thread for the image and redirect URLs. The URL helpers map
 * a channel string fixed in the build to per-slot endpoint URLs, and return an empty string for
 * unknown channels, which turns off the paths that need them. hideGiftIcon clears the shown flag
 * that the fetch thread checks before posting, so hiding before a fetch finishes stops a late
 * display.
 */
package com.ixvotec.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.ixvotec.SdkManager;
import com.ixvotec.base.util.IconClickListener;
import com.ixvotec.base.util.IconViewUtil;
import com.ixvotec.cloud.CloudConfig;
import com.ixvotec.internalpush.InternalPushApi;
import com.ixvotec.util.NativeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per process, so its fields are shared by every caller and read by the fetch thread.
 */
public class AdGiftIconController {
    private static AdGiftIconController instance = null;
    /**
     * Held weakly so this long-lived controller does not keep a finished activity alive; the fetch
     * thread reads it after the network call and may find it cleared.
     */
    private WeakReference<Activity> activityRef;
    private final String materialUrl = "http://2b.tandehao.com/adMaterialApi/getAdMaterial";
    /**
     * The fetch thread started by the last material-path call, if any; ShowGiftIcon disconnects
     * and replaces it.
     */
    private AdMaterialFetchThread giftTask = null;
    private boolean logEnabled = true;
    /**
     * Set by ShowGiftIcon and cleared by hideGiftIcon; the fetch thread posts nothing once it is
     * false.
     */
    private boolean iconShown = false;
    /**
     * Stays -1 until the first ShowGiftIcon measures the display; later calls reuse the cached
     * width, even from another activity.
     */
    private int screenWidth = -1;

    /**
     * Creates the instance lazily and checks again inside the class lock, so two threads racing on
     * the first call construct only one.
     */
    public static AdGiftIconController getInstance() {
        if (instance == null) {
            synchronized (AdGiftIconController.class) {
                if (instance == null) {
                    instance = new AdGiftIconController();
                }
            }
        }
        return instance;
    }

    /**
     * Image URL for the icon. Channels that share a slot fall through to one case, one channel
     * reads its URL from the SDK config, and an unmatched channel yields the empty string.
     */
    private String getIconUrl() {
        // The publish channel is fixed in the build.
        String channel = "xiaomi".toLowerCase();
        String iconUrl = "";
        switch (channel) {
            case "aliplay":
            case "wandoujia":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=201526";
                break;
            case "yyb":
                iconUrl = SdkManager.getInst().getOrionConfig().getIconUrl();
                break;
            case "huawei":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=200238";
                break;
            case "xiaomi":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=200235";
                break;
            case "oppo":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=200236";
                break;
            case "vivo":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=200237";
                break;
            case "sisanjj":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=201525";
                break;
            case "txphone":
            case "qqb":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=196280";
                break;
            case "baidu_91":
            case "baidu_zhushou":
            case "baidu_duoku":
            case "baidu_tieba":
                iconUrl = "http://engine.tuicoco.com/index/image?appKey=YOUR_APP_KEY&adslotId=201535";
                break;
            default:
        }

        // Only a non-empty URL gets the device id appended, so an unmatched channel still returns
        // "" and the caller's isEmpty check rejects it.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconUrl += "&deviceId=" + NativeUtil.getAndroidId();
        }

        logMessage("getIconUrl = " + iconUrl);
        return iconUrl;
    }

    /**
     * Click-through URL for the icon, from the activity endpoint. Unlike getIconUrl, the channel
     * that reads its icon from config shares a fixed slot here. An unmatched channel gives "".
     */
    private String getActivityUrl() {
        String channel = "xiaomi".toLowerCase();
        String iconToURL = "";
        switch (channel) {
            case "aliplay":
            case "wandoujia":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=201526";
                break;
            case "yyb":
            case "txphone":
            case "qqb":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=196280";
                break;
            case "huawei":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200238";
                break;
            case "xiaomi":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200235";
                break;
            case "oppo":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200236";
                break;
            case "vivo":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200237";
                break;
            case "sisanjj":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=201525";
                break;
            case "baidu_91":
            case "baidu_zhushou":
            case "baidu_duoku":
            case "baidu_tieba":
                iconToURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=201535";
                break;
            default:
        }

        logMessage("getIconToUrl = " + iconToURL);
        return iconToURL;
    }

    /**
     * Position id sent to the material endpoint; the material path in ShowGiftIcon needs it to be
     * non-empty.
     */
    private String getAdPositionId() {
        String adPositionId = "";
        logMessage("getIconToUrl = " + adPositionId);
        return adPositionId;
    }

    /**
     * Interstitial URL per channel, built like getActivityUrl but with its own slot ids; the
     * four-channel group that shares one slot in the icon helpers has no case here and gets "".
     */
    public String getIntersitialUrl() {
        String channel = "xiaomi".toLowerCase();
        String intsURL = "";
        switch (channel) {
            case "aliplay":
            case "wandoujia":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=201552";
                break;
            case "yyb":
            case "txphone":
            case "qqb":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=196261";
                break;
            case "huawei":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200242";
                break;
            case "xiaomi":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200239";
                break;
            case "oppo":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200240";
                break;
            case "vivo":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=200241";
                break;
            case "sisanjj":
                intsURL = "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=201536";
                break;
            default:
        }

        logMessage("getIntersitialUrl = " + intsURL);
        return intsURL;
    }

    /**
     * Marks the icon as shown and stores the activity before choosing a path, because the fetch
     * thread depends on both. The branches are tried in order and at most one runs; if none
     * matches, nothing is shown but iconShown stays true.
     */
    public void ShowGiftIcon(final Activity act, final int leftMargin, final int bottomMargin, final int width, final int height) {
        Log.e("getIconUrl", "ShowGiftIcon ");
        iconShown = true;
        activityRef = new WeakReference<>(act);
        if (screenWidth == -1) {
            WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }

        // Scales a 150-pixel button laid out for a 1080-pixel-wide screen: on a 720-pixel screen,
        // 150 × 720 / 1080 = 100, and the float result is truncated toward zero.
        final int buttonSize = (int) (150.0f * (screenWidth / 1080f));
        // Taken only for the channel whose icon comes from the SDK config, and then only when the
        // cloud icon type is 2.
        if ("yyb".equals("xiaomi".toLowerCase()) && getIconType() == 2) {
            // The view is added through runOnUiThread, so it happens on the UI thread whatever
            // thread called.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkManager.getInst().getOrionConfig().onIconShow();
                    String iconPath = SdkManager.getInst().getOrionConfig().getIconUrl();
                    // x is the screen width minus half a button, and bottomMargin is passed
                    // through; leftMargin, width and height go unused on this path.
                    IconViewUtil.show(act, screenWidth - buttonSize / 2, bottomMargin, buttonSize, buttonSize, iconPath, new IconClickListener() {
                        @Override
                        public void OnClick() {
                            SdkManager.getInst().getOrionConfig().onIconClick(act);
                        }
                    });
                }
            });

        } else if (getIconType() == 1 && isGifModeEnabled()
                && !TextUtils.isEmpty(getIconUrl())
                && !TextUtils.isEmpty(getActivityUrl())) {
            // Reached only for cloud icon type 1 with both URLs non-empty; the URL helpers run
            // again inside the Runnable, so each URL is computed and logged twice.
            logMessage("showGifIcon");
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InternalPushApi.showGifIcon(act, screenWidth - buttonSize / 2, bottomMargin, buttonSize, buttonSize,
                            getIconUrl(), getActivityUrl());
                }
            });

        } else if (getIconType() == 0 && isMaterialModeEnabled()
                && !TextUtils.isEmpty(getAdPositionId())) {

            // Disconnects any earlier fetch's open connection and drops the reference before
            // starting a new thread with this call's margins and size.
            if (giftTask != null) {
                giftTask.stopTask();
                giftTask = null;
            }

            if (giftTask == null) {
                giftTask = new AdMaterialFetchThread(leftMargin, bottomMargin, width, height);
                giftTask.start();
            }
        }
    }

    /**
     * Clears iconShown first, so a fetch that has not yet reached its check posts nothing, then
     * removes the GIF icon on the UI thread.
     */
    public void hideGiftIcon(final Activity act) {
        iconShown = false;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InternalPushApi.hideGifIcon(act);
            }
        });

    }

    private boolean isGifModeEnabled() {
        // Constant true, so the GIF path depends only on the icon type and the two URLs.
        return true;
    }

    private boolean isMaterialModeEnabled() {
        boolean isBxmModel = false;
        logMessage("isBianXianMaoModel = " + isBxmModel);
        return isBxmModel;
    }

    /**
     * Reads an int switch from the "section_ad_priority" cloud section with 0 as the fallback
     * argument; only the value 1 counts as open.
     */
    public boolean isCloudOpen() {
        int isCloudOpen = CloudConfig.getInstance().getIntValue(2,
                "section_ad_priority", "switch_taptap_sdk", 0);
        logMessage("isCloudOpen = " + (isCloudOpen == 1));
        return isCloudOpen == 1;
    }

    /**
     * Picks ShowGiftIcon's branch: 2 for the config-backed icon, 1 for the GIF icon, 0 for the
     * material fetch; any other value shows nothing. It is read fresh on each call, so one
     * ShowGiftIcon may query it up to three times.
     */
    public int getIconType() {
        int type = CloudConfig.getInstance().getIntValue(2,
                "section_ad_priority", "switch_interad_sdk", 0);
        logMessage("getIconType = " + type);
        return type;
    }

    /**
     * Fetches one material (an image URL and a redirect URL) off the UI thread, then posts the GIF
     * icon with the margins and size captured at construction.
     */
    class AdMaterialFetchThread extends Thread {
        private int leftMargin;
        private int bottomMargin;
        private int width;
        private int height;

        public AdMaterialFetchThread(int left, int bottom, int w, int h) {
            this.leftMargin = left;
            this.bottomMargin = bottom;
            this.width = w;
            this.height = h;
        }

        /**
         * Set by run and cleared in its finally; stopTask reads it from another thread to abort a
         * request that is in progress.
         */
        HttpURLConnection connection;

        /**
         * Copies the field to a local first because run may set it to null concurrently; does
         * nothing when no request is open.
         */
        public void stopTask() {
            // The fetch thread clears the field itself, in its finally.
            HttpURLConnection running = connection;
            if (running != null) {
                running.disconnect();
                logMessage("stopTask = ");
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                // The position id is URL-encoded as UTF-8 and sent as the only query parameter.
                URL url = new URL(materialUrl
                        + "?adPositionId=" + URLEncoder.encode(getAdPositionId(), "UTF-8"));
                logMessage("bxm, url = " + url.getPath());
                connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(20000);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                connection.setUseCaches(true);
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any status other than 200 ends the thread without showing anything; the finally
                // still disconnects.
                if (responseCode != 200) {
                    return;
                }

                InputStream ins = connection.getInputStream();
                // InputStreamReader without a charset decodes the body with the platform default.
                BufferedReader br = new BufferedReader(new InputStreamReader(ins));

                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops line breaks, so the body is joined into one JSON string.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }

                final JSONObject obj = new JSONObject(builder.toString());
                // returnValue holds JSON as a string, so it is parsed a second time; a missing
                // imgUrl or redirectUrl makes getString throw JSONException, which is caught
                // below.
                if (obj.has("returnValue")) {
                    String value = obj.getString("returnValue");
                    JSONObject valueJson = new JSONObject(value);
                    final String imgUrl = valueJson.getString("imgUrl");
                    final String redirectUrl = valueJson.getString("redirectUrl");
                    logMessage("bxm, imgUrl=" + imgUrl + " redirectUrl=" + redirectUrl);

                    if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(redirectUrl)) {
                        // Checked on this thread after the fetch: if hideGiftIcon ran or the
                        // activity was collected in the meantime, nothing is posted.
                        if (iconShown && activityRef.get() != null) {
                            activityRef.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Unlike the GIF path, this one uses the caller's leftMargin,
                                    // width and height as given.
                                    InternalPushApi.showGifIcon(activityRef.get(), leftMargin, bottomMargin,
                                            width, height, imgUrl, redirectUrl);
                                }
                            });
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the early return on a non-200 status, releasing
                // the connection and clearing the field that stopTask reads.
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }

    /**
     * All diagnostics go to one debug tag, and only while logEnabled is set; nothing here changes
     * it.
     */
    private void logMessage(String msg) {
        if (logEnabled) {
            Log.d("AdControlUtil", msg);
        }
    }
}
