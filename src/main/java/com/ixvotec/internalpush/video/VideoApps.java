package com.ixvotec.internalpush.video;

import android.content.Context;
import android.text.TextUtils;

import com.ixvotec.internalpush.PushReporter;
import com.ixvotec.internalpush.common.InnerPushInstallChecker;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;

/**
 * What the small and the rewarded video share: the app that fits a placement, by the store's
 * one rule, and its statuses and reports.
 */
public class VideoApps {
    /**
     * The app the store picks for this placement and scene (below 0: any), if it has a video.
     */
    public static PushAppData pick(String placement, int scene) {
        PushAppData app = PushDataStore.getInstance(PushReporter.mContext).pick(placement, scene, null);
        return app == null || TextUtils.isEmpty(app.getVideoUrl()) ? null : app;
    }

    public static void onShow(Context context, int type, PushAppData app, int scene, int from) {
        PushDataStore.getInstance(context).markShown(app);
        report(type, PushReporter.ACTION_SHOW, app, scene, from);
    }

    /**
     * The video's button: jumps to the app and marks it clicked.
     */
    public static void onClick(Context context, int type, PushAppData app, int scene, int from) {
        InnerPushInstallChecker.JumpByType(context, app, null);
        PushDataStore.getInstance(context).updateShowedStatus(app.getProId(), PushDataStore.STATUS_AD_CLICKED);
        report(type, PushReporter.ACTION_CLICK, app, scene, from);
    }

    public static void report(int type, int action, PushAppData app, int scene, int from) {
        PushReporter.getInst().reportNeituiApp(type, action, app.getPkgName(), app.getProId(), "", scene, from, app.getPriority());
    }
}
