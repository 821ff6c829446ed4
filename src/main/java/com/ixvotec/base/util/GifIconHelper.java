package com.ixvotec.base.util;

import android.app.Activity;

public class GifIconHelper {
    public static void show(Activity act, int left, int bottom, int w, int h, String iconUrl, String toUrl) {
    }

    public static void hide(Activity act) {
    }
}
