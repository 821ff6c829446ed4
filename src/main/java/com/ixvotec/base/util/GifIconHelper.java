/*
 * Keeps at most one gif icon on an activity. show first removes any view with the icon id, then
 * has IconViewUtil add a new one whose click opens toUrl in WebViewActivity.
 */
package com.ixvotec.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixvotec.R;
import com.ixvotec.webview.ui.WebViewActivity;

/**
 * One gif icon over the activity's content; a click opens its target page.
 */
public class GifIconHelper {
    public static void show(final Activity act, int left, int bottom, int w, int h, String iconUrl, final String toUrl) {
        // Without this, each call would add another icon.
        hide(act);
        IconViewUtil.show(act, left, bottom, w, h, iconUrl, new IconClickListener() {
            @Override
            public void OnClick() {
                WebViewActivity.StartWebViewActivity(act, toUrl, 0);
            }
        });
    }

    public static void hide(Activity act) {
        View view = act.findViewById(R.id.gif_icon_view);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
