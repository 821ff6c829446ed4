package com.ixvotec.internalpush.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvotec.cloud.CloudConfig;
import com.ixvotec.internalpush.PromotionInitState;
import com.ixvotec.internalpush.PushReporter;
import com.ixvotec.internalpush.common.InnerPushInstallChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The promoted apps of every placement, from assets/internal_push.json, and the status of each
 * app by proId, kept in SharedPreferences.
 */
public class PushDataStore {
    public static final String DATA_FILE = "internal_push.json";
    public static final String SETTING = "setting";
    public static final String RESULT = "result";
    public static final String FAMILY = "family";
    public static final String OPEN_SCREEN = "open_screen";
    public static final String INSERT_SCREEN = "insert_screen";
    public static final String SMALL_VIDEO = "small_video";
    public static final String REWARDED_VIDEO = "rewarded_video";

    public static final int STATUS_SHOWN = 1;
    public static final int STATUS_AD_CLICKED = 2;
    public static final int STATUS_RED_DOT_CLICKED = 3;

    private static PushDataStore sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;
    private JSONObject mData = new JSONObject();

    public static synchronized PushDataStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushDataStore(app);
        }
        return sInstance;
    }

    private PushDataStore(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("internal_push_status", Context.MODE_PRIVATE);
        try {
            load(CloudConfig.readAsset(context, DATA_FILE));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the data with this JSON: one list of apps per placement.
     */
    public void load(String json) {
        try {
            mData = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            mData = new JSONObject();
        }
        PromotionInitState.isSettingInit = mData.has(SETTING);
        PromotionInitState.isFamilyGameInit = mData.has(FAMILY);
    }

    public List<PushAppData> getApps(String placement) {
        List<PushAppData> apps = new ArrayList<>();
        JSONArray list = mData.optJSONArray(placement);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject obj = list.optJSONObject(i);
            if (obj != null) {
                PushAppData app = new PushAppData();
                app.fromJson(obj);
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * The one rule: the highest priority app of the placement that is not installed, not
     * clicked, and fits the scene (below 0: any) and the player (null: any).
     */
    public PushAppData pick(String placement, int scene, Boolean isNewPlayer) {
        PushAppData best = null;
        for (PushAppData app : getApps(placement)) {
            if (getStatus(app.getProId()) == STATUS_AD_CLICKED
                    || !app.matchesScene(scene) || !app.matchesPlayer(isNewPlayer)
                    || InnerPushInstallChecker.isInnerPushAppInstalled(mContext, app)) {
                continue;
            }
            if (best == null || app.getPriority() > best.getPriority()) {
                best = app;
            }
        }
        return best;
    }

    public int getStatus(int proId) {
        return mPrefs.getInt(String.valueOf(proId), 0);
    }

    public void updateShowedStatus(int proId, int status) {
        mPrefs.edit().putInt(String.valueOf(proId), status).apply();
    }

    /**
     * Marks the app shown, unless it already has a later status.
     */
    public void markShown(PushAppData app) {
        if (app != null && getStatus(app.getProId()) == 0) {
            updateShowedStatus(app.getProId(), STATUS_SHOWN);
        }
    }

    // The setting card. isShow: false for a check, true when the app is about to be shown (marks it shown).

    public boolean canShow(boolean isNewPlayer, boolean isShow) {
        PushAppData app = pick(SETTING, -1, isNewPlayer);
        if (isShow) {
            markShown(app);
        }
        return app != null;
    }

    /**
     * A red dot while the app of the placement (here the setting one) has not had its red dot clicked.
     */
    public boolean canShowRedDot() {
        return canShowRedDot(SETTING);
    }

    public boolean canShowRedDot(String placement) {
        PushAppData app = pick(placement, -1, null);
        return app != null && getStatus(app.getProId()) != STATUS_RED_DOT_CLICKED;
    }

    public String getInfoForShow(boolean isShow) {
        SettingCardData data = getInfoForShowNt(isShow);
        return data == null ? "" : data.toJson();
    }

    public SettingCardData getInfoForShowNt(boolean isShow) {
        PushAppData app = pick(SETTING, -1, null);
        if (app == null) {
            return null;
        }
        if (isShow) {
            markShown(app);
        }
        return new SettingCardData(app.toJson());
    }

    public void reportCannotShow() {
        PushReporter.getInst().reportNeituiApp(PushReporter.TYPE_SETTING, PushReporter.ACTION_CANNOT_SHOW, "", 0, "", 0, 0, 0);
    }
}
