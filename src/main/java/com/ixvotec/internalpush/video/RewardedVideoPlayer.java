package com.ixvotec.internalpush.video;

import android.content.Context;
import android.content.Intent;

import com.ixvotec.internalpush.PushReporter;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;

/**
 * The rewarded video: the app of the rewarded_video list, played full screen in
 * RewardedVideoActivity. startPlay plays the app that the last check found: the scene of the last
 * isPlayable, or any scene after isHitTopPlayable (and before any check).
 */
public class RewardedVideoPlayer {
    private static int sScene = -1;

    /**
     * isClicked: see SmallVideoPlayer.isPlayable.
     */
    public static boolean isPlayable(int sceneId, boolean isClicked) {
        sScene = sceneId;
        return check(isClicked, 0);
    }

    /**
     * "Hit top": the top-priority rewarded app, whatever its scenes; reportFrom goes into the
     * reports as where the call came from.
     */
    public static boolean isHitTopPlayable(int reportFrom, boolean isClicked) {
        sScene = -1;
        return check(isClicked, reportFrom);
    }

    private static boolean check(boolean isClicked, int from) {
        PushAppData app = VideoApps.pick(PushDataStore.REWARDED_VIDEO, sScene);
        if (app != null && isClicked) {
            VideoApps.report(PushReporter.TYPE_REWARDED_VIDEO, PushReporter.ACTION_ENTRY_CLICK, app, sScene, from);
        }
        return app != null;
    }

    /**
     * Starts the video activity from the application context; false when no app fits.
     */
    public static boolean startPlay(int reportFrom) {
        PushAppData app = VideoApps.pick(PushDataStore.REWARDED_VIDEO, sScene);
        if (app == null) {
            return false;
        }
        Context context = PushReporter.mContext;
        Intent intent = new Intent(context, RewardedVideoActivity.class);
        intent.putExtra(RewardedVideoActivity.EXTRA_APP, app.toJson());
        intent.putExtra(RewardedVideoActivity.EXTRA_SCENE, sScene);
        intent.putExtra(RewardedVideoActivity.EXTRA_FROM, reportFrom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
