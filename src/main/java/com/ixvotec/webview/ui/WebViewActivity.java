package com.ixvotec.webview.ui;

import android.app.Activity;
import android.content.Context;

public class WebViewActivity extends Activity {
    public static void StartWebViewActivity(Context context, String url, int orientation) {
    }
}
