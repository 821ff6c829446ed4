package com.ixvotec.internalpush.video;

import android.app.Activity;

import com.ixvotec.internalpush.PushReporter;
import com.ixvotec.internalpush.SmallVideoManager;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;

/**
 * The small video: the app of the small_video list that fits the scene, played over the game.
 */
public class SmallVideoPlayer {
    /**
     * isClicked (here and in RewardedVideoPlayer): the game asks because the player has just
     * clicked its entry for the video. Such a check is reported with the app that would play; the
     * answer is the same either way.
     */
    public static boolean isPlayable(int sceneId, boolean isClicked) {
        PushAppData app = VideoApps.pick(PushDataStore.SMALL_VIDEO, sceneId);
        if (app != null && isClicked) {
            VideoApps.report(PushReporter.TYPE_SMALL_VIDEO, PushReporter.ACTION_ENTRY_CLICK, app, sceneId, 0);
        }
        return app != null;
    }

    public static boolean startPlay(Activity act, int leftMargin, int bottomMargin, int width, int height, int sceneId) {
        PushAppData app = VideoApps.pick(PushDataStore.SMALL_VIDEO, sceneId);
        if (app == null) {
            return false;
        }
        SmallVideoManager.getInstance().show(act, app, leftMargin, bottomMargin, width, height, sceneId);
        return true;
    }
}
