package com.ixvotec.internalpush;

import android.content.Context;

import com.ixvotec.base.util.ProductInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Keeps reports in the app's files dir, one line each: the table, the data and, in the
 * internal-push flow, the SDK version, separated by tabs. No report server is named.
 * reportNeituiApp builds the internal-push report rows.
 */
public class PushReporter {
    public static final String REPORT_FILE = "push_reports.txt";
    /** The placement reported. */
    public static final int TYPE_OPEN_SCREEN = 1;
    public static final int TYPE_INSERT_SCREEN = 2;
    public static final int TYPE_SETTING = 3;
    public static final int TYPE_RESULT = 4;
    public static final int TYPE_FAMILY = 5;
    public static final int TYPE_SMALL_VIDEO = 6;
    public static final int TYPE_REWARDED_VIDEO = 7;
    /** What happened (19, a check, is PushController's). */
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;
    public static final int ACTION_CLOSE = 3;
    /** The player clicked the game's entry to a video. */
    public static final int ACTION_ENTRY_CLICK = 4;
    /** A video played to its end. */
    public static final int ACTION_COMPLETE = 5;
    public static final int ACTION_CANNOT_SHOW = 20;

    private static final PushReporter sInst = new PushReporter();

    public static Context mContext;

    public static PushReporter getInst() {
        return sInst;
    }

    public static void reportData(String tableName, String data) {
        write(tableName + "\t" + data);
    }

    /**
     * @param isInternalPush true for the internal-push flow, which adds VersionInfo.VERSION
     */
    public static void reportNeituiSdkApp(String tableName, String data, boolean isInternalPush) {
        write(tableName + "\t" + data + (isInternalPush ? "\t" + VersionInfo.VERSION : ""));
    }

    public void reportNeituiApp(int type, int action, String pkgName, int proId, String extra,
                                int scene, int from, int priority) {
        String row = "type=" + type + "&action=" + action + "&pkgname=" + pkgName + "&proid=" + proId
                + "&extra=" + extra + "&scene=" + scene + "&from=" + from + "&priority=" + priority;
        reportNeituiSdkApp(ProductInfoUtil.getProductTableNamePrefix() + "app", row, true);
    }

    private static synchronized void write(String line) {
        if (mContext == null) {
            return;
        }
        try (Writer out = new OutputStreamWriter(
                new FileOutputStream(new File(mContext.getFilesDir(), REPORT_FILE), true), "UTF-8")) {
            out.write(line.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
