package com.ixvotec.internalpush.data;

import com.ixvotec.internalpush.PushLanguageHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One promoted app of a placement, as assets/internal_push.json lists it. The title comes per
 * language ("title": {"en": ..., "zh": ...}); the JSON form that {@link #toJson()} gives carries
 * the title in the current language, and {@link #fromJson(String)} reads both forms.
 */
public class PushAppData {
    protected int proId;
    protected String pkgName = "";
    protected int priority;
    protected JSONObject titles;
    protected String title = "";
    protected String iconUrl = "";
    protected String url = "";
    protected JSONArray scenes;
    /**
     * -1: any player, 0: old players only, 1: new players only.
     */
    protected int newPlayer = -1;
    protected String videoUrl = "";

    public PushAppData() {
    }

    public PushAppData(String json) {
        fromJson(json);
    }

    public void fromJson(String json) {
        try {
            fromJson(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fromJson(JSONObject obj) {
        proId = obj.optInt("proId");
        pkgName = obj.optString("pkgName");
        priority = obj.optInt("priority");
        titles = obj.optJSONObject("title");
        title = titles == null ? obj.optString("title") : "";
        iconUrl = obj.optString("iconUrl");
        url = obj.optString("url");
        scenes = obj.optJSONArray("scenes");
        newPlayer = obj.has("newPlayer") ? (obj.optBoolean("newPlayer") ? 1 : 0) : -1;
        videoUrl = obj.optString("videoUrl");
    }

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("proId", proId);
            obj.put("pkgName", pkgName);
            obj.put("priority", priority);
            obj.put("title", getTitle());
            obj.put("iconUrl", iconUrl);
            obj.put("url", url);
            if (!videoUrl.isEmpty()) {
                obj.put("videoUrl", videoUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * True when the app has no scene list or lists this scene; a scene below 0 matches any app.
     */
    public boolean matchesScene(int scene) {
        if (scene < 0 || scenes == null || scenes.length() == 0) {
            return true;
        }
        for (int i = 0; i < scenes.length(); i++) {
            if (scenes.optInt(i) == scene) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app is for any player, or for this kind; null matches any app.
     */
    public boolean matchesPlayer(Boolean isNewPlayer) {
        return isNewPlayer == null || newPlayer == -1 || (newPlayer == 1) == isNewPlayer;
    }

    public int getProId() {
        return proId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The title in the current language, or in the default one when it has none.
     */
    public String getTitle() {
        return titles == null ? title : PushLanguageHelper.pick(titles);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
