/*
 * Reads a JSON file from the app's assets on the first lookup and answers typed lookups by an
 * integer id, a section and a key. SdkManager.init must have set the context before that first
 * lookup. A missing or malformed file is logged and replaced by an empty object, so every later
 * lookup returns its default and the file is not read again.
 */
package com.ixvotec.cloud;

import android.content.Context;

import com.ixvotec.SdkManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud switches from assets/cloud_config.json: {"id": {"section": {"key": value}}}.
 */
public class CloudConfig {
    public static final String CONFIG_FILE = "cloud_config.json";
    private static CloudConfig sInstance;
    private JSONObject mConfig;

    public static synchronized CloudConfig getInstance() {
        if (sInstance == null) {
            sInstance = new CloudConfig();
        }
        return sInstance;
    }

    private JSONObject getConfig() {
        if (mConfig == null) {
            Context context = SdkManager.getInst().getContext();
            try {
                mConfig = new JSONObject(readAsset(context, CONFIG_FILE));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                mConfig = new JSONObject();
            }
        }
        return mConfig;
    }

    /**
     * Any missing level gives def.
     */
    public int getIntValue(int id, String section, String key, int def) {
        JSONObject sectionObj = getSection(id, section);
        return sectionObj == null ? def : sectionObj.optInt(key, def);
    }

    public String getStringValue(int id, String section, String key, String def) {
        JSONObject sectionObj = getSection(id, section);
        return sectionObj == null ? def : sectionObj.optString(key, def);
    }

    private JSONObject getSection(int id, String section) {
        // Ids are JSON keys, so the int is looked up as its decimal string, e.g. id 2 reads "2".
        JSONObject idObj = getConfig().optJSONObject(String.valueOf(id));
        return idObj == null ? null : idObj.optJSONObject(section);
    }

    public static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the asset in 4 KB chunks and decodes everything as UTF-8 only at the end, so
            // a multi-byte character split across two chunks stays intact.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
