package com.ixvotec.internalpush.video;

import android.app.Activity;

public class SmallVideoPlayer {
    public static boolean isPlayable(int sceneId, boolean isClicked) {
        return false;
    }

    public static boolean startPlay(Activity act, int leftMargin, int bottomMargin, int width, int height, int sceneId) {
        return false;
    }
}
