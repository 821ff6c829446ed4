package com.ixvotec.internalpush.video;

public class RewardedVideoPlayer {
    public static boolean isPlayable(int sceneId, boolean isClicked) {
        return false;
    }

    public static boolean isHitTopPlayable(int reportFrom, boolean isClicked) {
        return false;
    }

    public static boolean startPlay(int reportFrom) {
        return false;
    }
}
