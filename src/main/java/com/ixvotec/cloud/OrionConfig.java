/*
 * Reads the icon URL and the click URL of cloud id 2, section section_orion, from CloudConfig each
 * time they are asked for. An empty click URL makes a click only log.
 */
package com.ixvotec.cloud;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ixvotec.webview.ui.WebViewActivity;

/**
 * Icon of the "yyb" channel (AdGiftIconController's icon type 2): icon and click URL from the
 * cloud config.
 */
public class OrionConfig {
    private static final String TAG = "OrionConfig";
    private static final String SECTION = "section_orion";

    public String getIconUrl() {
        return CloudConfig.getInstance().getStringValue(2, SECTION, "icon_url", "");
    }

    public void onIconShow() {
        Log.d(TAG, "onIconShow " + getIconUrl());
    }

    public void onIconClick(Activity act) {
        String url = CloudConfig.getInstance().getStringValue(2, SECTION, "click_url", "");
        Log.d(TAG, "onIconClick " + url);
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.StartWebViewActivity(act, url, 0);
        }
    }
}
