package com.ixvotec.base.util;

import android.app.Activity;

public class IconViewUtil {
    public static void show(Activity act, int x, int bottom, int w, int h, String iconPath, IconClickListener listener) {
    }
}
