/*
 * Singleton entry point for an in-app promotion: it forwards visibility checks and click handling
 * to the PushDataStore obtained from the given context, and it sends report events to
 * PushReporter. canShow records the scene, and onClickAd later attaches that scene to its click
 * report. setListener supplies the callback that onClickAd closes after an ad click. show and
 * onClickClose do nothing, and onBackPressed only returns false.
 */
package com.ixvotec.internalpush;

import android.content.Context;
import android.text.TextUtils;

import com.ixvotec.internalpush.common.InnerPushInstallChecker;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;
import com.ixvotec.internalpush.data.SettingCardData;

public class PushController implements Promotion {

    /**
     * Holds the last scene passed to canShow; it stays 0 until canShow runs.
     */
    private int scene;
    /**
     * Set through setListener; it may stay null, and onClickAd checks for that.
     */
    private PushListener listener;

    public static PushController getInst() {
        return InstanceHolder.instance;
    }

    @Override
    public boolean canShow(Context context, int scenes, boolean isNewPlayer) {
        // The scene is stored here and later read back through getScene for click reports, so
        // canShow should run before onClickAd.
        this.scene = scenes;
        return PushDataStore.getInstance(context).canShow(isNewPlayer, true);
    }

    public boolean canShowRedDot(Context context) {
        return PushDataStore.getInstance(context).canShowRedDot();
    }

    public boolean canShowSettingCard(Context context){
        // Reports the setting-card check on every call, before the visibility result is known.
        PushReporter.getInst().reportNeituiApp(PushReporter.TYPE_SETTING, 19,"", 0, "", 0, 0,0);
        // The card shows only when the store returns non-empty show info, with null or empty
        // meaning hidden; this passes false, where getInfoForShow passes true.
        boolean canShow = !TextUtils.isEmpty(PushDataStore.getInstance(context).getInfoForShow(false));
        if(!canShow){
            PushDataStore.getInstance(context).reportCannotShow();
        }
        return canShow;
    }

    public SettingCardData getInfoForShowNt(Context context){
        return PushDataStore.getInstance(context).getInfoForShowNt(true);
    }

    @Override
    public String getInfoForShow(Context context) {
        return PushDataStore.getInstance(context).getInfoForShow(true);
    }

    @Override
    public void show(Context context) {

    }

    @Override
    public void onClickAd(Context context, PushAppData ad) {
        // A null ad is ignored, so there is no jump, status update, callback or report.
        if (ad != null) {
            // 跳转。
            InnerPushInstallChecker.JumpByType(context, ad, null);

            // onClickRedDot records STATUS_RED_DOT_CLICKED instead.
            PushDataStore.getInstance(context).updateShowedStatus(ad.getProId(), PushDataStore.STATUS_AD_CLICKED);

            // 再回调。
            if (listener != null) {
                listener.onClose();
            }

            // 上报
            PushReporter.getInst().reportNeituiApp(PushReporter.TYPE_SETTING, PushReporter.ACTION_CLICK, ad.getPkgName(), ad.getProId(), "", getScene(), 0, ad.getPriority());
        }
    }

    public void onClickRedDot(Context context, PushAppData ad){
        if (ad != null) {
            // Unlike onClickAd, this only updates the status, with no jump, callback or report.
            PushDataStore.getInstance(context).updateShowedStatus(ad.getProId(), PushDataStore.STATUS_RED_DOT_CLICKED);
        }
    }

    @Override
    public boolean onBackPressed(Context context, PushAppData ad) {
        return false;
    }

    @Override
    public void onClickClose(Context context, PushAppData ad) {
        // 不用
    }

    @Override
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public int getScene() {
        return this.scene;
    }

    private static class InstanceHolder { //单例模式的持有者。
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInst call.
         */
        private static PushController instance = new PushController();
    }
}
