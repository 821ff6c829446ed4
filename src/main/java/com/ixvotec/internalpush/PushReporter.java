package com.ixvotec.internalpush;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Keeps reports in the app's files dir, one line each: the table, the data and, in the
 * internal-push flow, the SDK version, separated by tabs. No report server is named.
 */
public class PushReporter {
    public static final String REPORT_FILE = "push_reports.txt";

    public static Context mContext;

    public static void reportData(String tableName, String data) {
        write(tableName + "\t" + data);
    }

    /**
     * @param isInternalPush true for the internal-push flow, which adds VersionInfo.VERSION
     */
    public static void reportNeituiSdkApp(String tableName, String data, boolean isInternalPush) {
        write(tableName + "\t" + data + (isInternalPush ? "\t" + VersionInfo.VERSION : ""));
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
