/*
 * Shows the channel's interstitial page as an ad and reports its show and close to one AdListener.
 * show opens WebViewActivity with the interstitial URL that AdGiftIconController holds, then sets
 * adShown. The next onResume call clears the flag and reports the close, so the page's closing is
 * inferred from the game's activity coming back.
 */
package com.ixvotec.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvotec.webview.ui.WebViewActivity;

/**
 * Interstitial image ad: the channel's interstitial page, opened in WebViewActivity. The ad counts
 * as closed when the game's activity resumes after it was shown.
 */
public class ImageAdAdapter extends BaseAdAdapter {
    private static ImageAdAdapter instance = null;
    private AdListener listener;
    /**
     * Set by show and cleared by the next onResume, so only the first resume after a show counts
     * as a close.
     */
    private boolean adShown = false;

    public static ImageAdAdapter getInstance() {
        if (instance == null) {
            synchronized (ImageAdAdapter.class) {
                if (instance == null) {
                    instance = new ImageAdAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean canShow() {
        return !TextUtils.isEmpty(AdGiftIconController.getInstance().getIntersitialUrl());
    }

    @Override
    public boolean show(Activity act) {
        if (!canShow()) {
            return false;
        }
        // The page keeps the game activity's requested orientation.
        WebViewActivity.StartWebViewActivity(act, AdGiftIconController.getInstance().getIntersitialUrl(),
                act.getRequestedOrientation());
        adShown = true;
        if (listener != null) {
            listener.onInsertADShow();
        }
        return true;
    }

    @Override
    public void onResume(Activity act) {
        if (adShown) {
            adShown = false;
            if (listener != null) {
                listener.onInsertADClose();
            }
        }
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
