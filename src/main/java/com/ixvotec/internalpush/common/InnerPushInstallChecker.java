/*
 * Chooses between launching an installed promoted app and opening its web URL. An app counts as
 * installed when PackageManager finds its package by name; null data or an empty package name
 * counts as not installed. JumpByType starts the launch intent when there is one and otherwise a
 * view intent for the URL. If the start fails, it logs the error and does not throw.
 */
package com.ixvotec.internalpush.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvotec.internalpush.PushListener;
import com.ixvotec.internalpush.data.PushAppData;

/**
 * Whether a promoted app is installed, and the jump to it.
 */
public class InnerPushInstallChecker {
    public static boolean isInnerPushAppInstalled(Context context, PushAppData data) {
        if (data == null || TextUtils.isEmpty(data.getPkgName())) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(data.getPkgName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app when it is installed, else its target URL; then tells the listener, if any.
     */
    public static void JumpByType(Context context, PushAppData data, PushListener listener) {
        // getLaunchIntentForPackage gives null for a package with no launcher activity, which also
        // falls through to the URL.
        Intent intent = isInnerPushAppInstalled(context, data)
                ? context.getPackageManager().getLaunchIntentForPackage(data.getPkgName()) : null;
        // data is read here without a null check, so callers must pass an app.
        if (intent == null && !TextUtils.isEmpty(data.getUrl())) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl()));
        }
        if (intent != null) {
            // NEW_TASK lets the start work from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is told even when nothing could be opened.
        if (listener != null) {
            listener.onClose();
        }
    }
}
