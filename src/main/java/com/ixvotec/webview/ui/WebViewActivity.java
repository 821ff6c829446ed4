/*
 * The activity loads one URL into a full-screen WebView with JavaScript on, in the orientation the
 * caller chose. StartWebViewActivity packs both values into extras, which onCreate reads back.
 */
package com.ixvotec.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page; links open inside, back goes back through them, then closes.
 */
public class WebViewActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_ORIENTATION = "orientation";
    private WebView webView;

    public static void StartWebViewActivity(Context context, String url, int orientation) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        // A context that is not an activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is required there; an activity context starts this one in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, landscape is used.
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient is what keeps link loads inside this view; with none set, the
        // WebView hands a clicked link to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
