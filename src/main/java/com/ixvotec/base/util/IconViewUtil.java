/*
 * Adds one ImageView with the gif_icon_view id to the activity's content frame, anchored at the
 * bottom-left corner by the given margins and size, and passes its clicks straight to the caller's
 * listener. The image is fetched on a new thread for each call and set back on the UI thread
 * through post. A failed download is only logged, which leaves the view empty but still clickable.
 */
package com.ixvotec.base.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvotec.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Places the gift icon over the activity's content: x and bottom are its left and bottom margins.
 * The image is downloaded off the UI thread (a gif shows its first frame).
 */
public class IconViewUtil {
    public static void show(Activity act, int x, int bottom, int w, int h, final String iconPath, final IconClickListener listener) {
        final ImageView view = new ImageView(act);
        view.setId(R.id.gif_icon_view);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // w and h are in pixels. LEFT|BOTTOM makes leftMargin and bottomMargin measure from the
        // lower-left corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, Gravity.LEFT | Gravity.BOTTOM);
        params.leftMargin = x;
        params.bottomMargin = bottom;
        ((ViewGroup) act.findViewById(android.R.id.content)).addView(view, params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so callers must pass one.
                listener.OnClick();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(iconPath).openStream();
                    final Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // Views may only be touched on the UI thread, so the decoded bitmap goes back
                    // through post. decodeStream returns null for data it cannot read, which
                    // leaves the view with no image.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Log.w("IconViewUtil", "icon download failed: " + iconPath, e);
                }
            }
        }).start();
    }
}
