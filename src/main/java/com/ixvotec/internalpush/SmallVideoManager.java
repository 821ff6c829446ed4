package com.ixvotec.internalpush;

import android.app.Activity;

/**
 * The small video's view and the style of its button.
 */
public class SmallVideoManager {
    private static final SmallVideoManager sInstance = new SmallVideoManager();

    public static SmallVideoManager getInstance() {
        return sInstance;
    }

    public void setAttributes(float textSize, String textColor, String solidColor, String strokeColor) {
    }

    public void hide(Activity act) {
    }
}
