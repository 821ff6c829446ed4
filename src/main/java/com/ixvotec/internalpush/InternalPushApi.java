/*
 * Static entry point that the host app calls to drive in-app promotions, forwarding each call to a
 * promotion singleton, a video player or a helper. Card promotions follow one sequence: a canShow
 * check, then a fetch of display data as JSON (or as a typed object through the Nt variants), then
 * a click call that sends that JSON back to be parsed and handled by the same singleton. The two
 * red-dot checks both read the setting and family-game red-dot states and the PromotionInitState
 * flags. When both dots are available, those flags and the family-game priority decide which one
 * appears.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvotec.base.util.GifIconHelper;
import com.ixvotec.base.util.LogUtil;
import com.ixvotec.base.util.ProductInfoUtil;
import com.ixvotec.internalpush.common.InnerPushInstallChecker;
import com.ixvotec.internalpush.data.FamilyGameCardData;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.ResultCardData;
import com.ixvotec.internalpush.data.SettingCardData;
import com.ixvotec.internalpush.video.RewardedVideoPlayer;
import com.ixvotec.internalpush.video.SmallVideoPlayer;
import com.ixvotec.webview.ui.WebViewActivity;

/**
 * Holds no fields of its own, so every method's result depends only on the singletons and static
 * helpers it calls.
 */
public class InternalPushApi {

    //传入当前语言信息和默认语言信息
    public static boolean changeLanguage(String currentLanguage, String defaultLanguage){
        return PushLanguageHelper.changeLanguage(currentLanguage, defaultLanguage);
    }

    /**
     * 能否展示开屏卡片
     */
    public static boolean canShowOpenScreen(Context ctx, int scene, boolean isNewPlayer  ) {
        // Scene and new-player flag are passed through unchanged, and the decision is logged
        // before it is returned.
        boolean canShow = OpenScreenPromotion.getInst().canShow(ctx, scene, isNewPlayer);
        LogUtil.d("internal_push", "CMPPromotion.canShowOpenScreen  scenes:" + scene + "    isNewPlayer:" + isNewPlayer + "   canShowOpenScreen:" + canShow);
        return canShow;
    }

    /**
     * 开屏展示
     */
    public static void showOpenScreen(Activity act) {
        OpenScreenPromotion.getInst().show(act);
    }

    /**
     * 能否展示插屏(间插屏)
     */
    public static boolean canShowInsertScreen( Context ctx ) {
        // Interstitials have no scene or new-player concept here, so the fixed values 0 and false
        // are always sent.
        return InsertScreenPromotion.getInst().canShow(ctx, 0, false);
    }

    public static void showInsertScreen(Activity act) {
        InsertScreenPromotion.getInst().show(act);
    }

    /**
     * 能否展示结算推广入口
     */
    public static boolean canShowResultCard(Context ctx, int scene, boolean isNewPlayer ) {
        boolean b =  ResultCardPromotion.getInst().canShow(ctx, scene, isNewPlayer);
        LogUtil.d("internal_push", "CMPPromotion.canShowResultCard:" + b);
        return b;
    }

    /**
     * 获取结算推广信息
     */
    public static String getResultCardData(Context ctx) {
        // Returns the JSON that the caller should later pass back unchanged to clickResultCard.
        String s =  ResultCardPromotion.getInst().getInfoForShow(ctx);
        LogUtil.d("internal_push", "getResultCardData  json:" + s);
        return s;
    }

    public static ResultCardData getResultCardDataNt( Context ctx ) {
        return ResultCardPromotion.getInst().getInfoForShowNt(ctx);
    }

    public static void clickResultCard(Context ctx, String json) {
        ResultCardPromotion mgr = ResultCardPromotion.getInst();
        // Rebuilds the card data from the JSON the caller received earlier, so a changed or
        // foreign string reaches onClickAd as whatever that constructor makes of it.
        ResultCardData data = new ResultCardData(json);
        mgr.onClickAd(ctx, data);
    }


    /**
     * 设置界是否有小红点
     */
    public static boolean canShowSettingCardRedDot(Context ctx) {
        boolean canShowSettingRedDot = PushController.getInst().canShowRedDot(ctx);
        LogUtil.d("internal_push", "CMPPromotion.canShowSettingCardRedDot  设置页是否有红点:" + canShowSettingRedDot);

        //扩展优先级
        if (canShowSettingRedDot && PromotionInitState.isFamilyGameInit) {
            if (FamilyGamesPromotion.getInst().canShowRedDot(ctx)) {

                boolean highPriority = FamilyGamesPromotion.getInst().isRedDotPriorityHigherThanSetting(ctx);

                // Inside this block canShowSettingRedDot is already true, so the outcome is simply
                // the inverse of highPriority. For example, if both dots are available and family
                // games rank higher, the setting dot is suppressed.
                if (!canShowSettingRedDot || highPriority) {
                    canShowSettingRedDot = false;
                } else {
                    canShowSettingRedDot = true;
                }

                LogUtil.d("internal_push", "CMPPromotion.canShowSettingCardRedDot   家族游戏是否展示红点优先:" + highPriority);
            }
        }

        LogUtil.d("internal_push", "CMPPromotion.canShowSettingCardRedDot 最终优先级展示红点:" + canShowSettingRedDot);
        return canShowSettingRedDot;
    }

    /**
     * 能否展示设置推广信息
     */
    public static boolean canShowSettingCard(Context ctx) {
        return PushController.getInst().canShowSettingCard(ctx);
    }

    /**
     * 获取设置推广信息
     */
    public static String getSettingCardData(Context ctx) {
        String data = PushController.getInst().getInfoForShow(ctx);
        LogUtil.d("internal_push", "getSettingCardData  data:" + data);
        return data;
    }


    public static SettingCardData getSettingCardDataNt(Context ctx) {
        return PushController.getInst().getInfoForShowNt(ctx);
    }


    /**
     * 对设置页推广的点击
     */
    public static void clickSettingCard(Context ctx, String json) {
        LogUtil.d("internal_push", "CMPPromotion.clickSettingCard");
        PushController cc = PushController.getInst();

        // 传数据，处理点击
        SettingCardData scd = new SettingCardData(json);
        cc.onClickAd(ctx, scd);
    }

    /**
     * 家族游戏是否有小红点
     */
    public static boolean canShowFamilyGamesRedDot(Context ctx) {
        boolean canShowRedDot = FamilyGamesPromotion.getInst().canShowRedDot(ctx);
        LogUtil.d("internal_push", "CMPPromotion.canShowFamilyGamesRedDot  家族游戏是否有红点:" + canShowRedDot);
        //扩展优先级

        if (canShowRedDot && PromotionInitState.isSettingInit) {
            // This mirrors canShowSettingCardRedDot but is guarded by the setting init flag, so a
            // setting promotion that was never initialised cannot hide the family dot.
            if (PushController.getInst().canShowRedDot(ctx)) {

                boolean priority = FamilyGamesPromotion.getInst().isRedDotPriorityHigherThanSetting(ctx);

                // canShowRedDot is true here, so the family dot stays only when it outranks the
                // setting dot. When the same priority is read by both checks, only one dot is
                // shown when both are available.
                if (canShowRedDot && priority) {
                    canShowRedDot = true;
                } else {
                    canShowRedDot = false;
                }

                LogUtil.d("internal_push", "CMPPromotion.canShowFamilyGamesRedDot   家族游戏是否展示红点优先:" + priority);
            }
        }

        LogUtil.d("internal_push", "CMPPromotion.canShowFamilyGamesRedDot 最终优先级展示红点:" + canShowRedDot);
        return canShowRedDot;
    }

    /***
     * @Description:能否展示家族游戏推广信息
     */
    public static boolean canShowFamilyGamesCard(Context ctx){
        return FamilyGamesPromotion.getInst().canShowFamilyCard(ctx);
    }

    /*
     * @Description:获取家族游戏推广信息
     */
    public static String getFamilyGamesData(Context ctx) {
        FamilyGamesPromotion mgr = FamilyGamesPromotion.getInst();
        String json =  mgr.getInfoForShow(ctx);
        LogUtil.d("internal_push", "getFamilyGamesData  json:" + json);
        return json;
    }

    public static void clickFamilyGameCard(Context ctx, String json) {
        LogUtil.d("internal_push", "CMPPromotion.clickFamilyGameCard");
        FamilyGamesPromotion mgr = FamilyGamesPromotion.getInst();
        FamilyGameCardData data = new FamilyGameCardData(json);
        mgr.onClickAd(ctx, data);
    }

    public static boolean isInnerPushAppInstalled( Context ctx, String json ) {
        LogUtil.d("internal_push", "CMPPromotion.isInnerPushAppInstalled  jsonDataForShow:" + json);

        // A null or empty string returns false before any parsing, so PushAppData never sees empty
        // input.
        if (TextUtils.isEmpty(json)) {
            return  false;
        }

        // The parsed app description is handed to the install checker, which decides from it
        // whether the promoted app is present on the device.
        PushAppData data = new PushAppData();
        data.fromJson(json);
        boolean ret = InnerPushInstallChecker.isInnerPushAppInstalled(ctx, data);
        LogUtil.d("internal_push", "CMPPromotion.isInnerPushAppInstalled  isInstalled:" + ret);
        return ret;
    }


    /**
     * @description: 小视频的相关API
     */
    public static boolean canShowSmallVideo( int sceneId, boolean isClicked ) {
        // isClicked is forwarded as is, so whether a click affects playability is decided entirely
        // by SmallVideoPlayer.
        return SmallVideoPlayer.isPlayable(sceneId, isClicked);
    }

    public static void setSmallVideoAttributes(float btnTextSize, String textColor, String solidColor, String strokeColor) {
        // Button text size and colour strings are stored on the SmallVideoManager singleton, so
        // they apply to later small-video displays rather than to one call.
        SmallVideoManager.getInstance().setAttributes(btnTextSize, textColor, solidColor, strokeColor);
    }

    /**
     * The margins and size describe where the small video is placed in the activity, and the
     * boolean reports whether playback started.
     */
    public static boolean showSmallVideo(Activity act, int leftMargin, int bottomMargin, int width, int height, int sceneId) {
        LogUtil.d("internal_push", "SmallVideoParseCloudData showSmallVideo");
        return SmallVideoPlayer.startPlay(act, leftMargin, bottomMargin, width, height, sceneId);

    }

    public static void hideSmallVideo(Activity act) {

        SmallVideoManager.getInstance().hide(act);
    }


    public static boolean canShowRewardedVideo( int sceneId, boolean isClicked ) {
        return RewardedVideoPlayer.isPlayable(sceneId, isClicked);
    }

    /**
     * The hit-top check uses its own playability rule, separate from canShowRewardedVideo,
     * although both take the same pair of arguments.
     */
    public static boolean canShowHitTopRewardedVideo( int reportFrom, boolean isClicked ) {
        return RewardedVideoPlayer.isHitTopPlayable(reportFrom, isClicked);
    }

    public static boolean showRewardedVideo(int reportFrom) {
        return RewardedVideoPlayer.startPlay(reportFrom);
    }

    public static void setDebugModel(boolean isDebug) {
        LogUtil.setDebugModel(isDebug);
    }

    /*
     * @Description: 上报接口，内推的表名走内推的上报流程，其余走原来的流程
     */
    public static void reportData(String tableName, String data) {

        // tableName must be non-null, because contains is called on it before any routing.
        String tableNameProductID = ProductInfoUtil.getProductTableNamePrefix();

        // Any table name containing the product prefix goes to the internal-push reporter with the
        // extra flag set to true. Every other name uses the general reporter.
        if (tableName.contains(tableNameProductID)) { //内推apk的ProductID，走内推的上报流程
            PushReporter.reportNeituiSdkApp(tableName, data, true);
        } else { // 走原来的流程
            PushReporter.reportData(tableName, data);
        }
    }

    //打开网页
    public static void startWebView(String url) {
        // Opens the page with the context stored in PushReporter rather than one supplied by the
        // caller, and always passes 0 as the third argument.
        WebViewActivity.StartWebViewActivity(PushReporter.mContext, url, 0);
    }


    public static void showGifIcon(Activity act, int leftMargin, int bottomMargin, int width, int height, String iconUrl, String toUrl) {
        // Unlike the small video, the GIF icon also carries the URL to open, so its click
        // behaviour lives in GifIconHelper.
        GifIconHelper.show(act, leftMargin, bottomMargin, width, height, iconUrl, toUrl);
    }

    public static void hideGifIcon(Activity act) {
        // Removes the icon from the given activity, so pass the same activity that was used for
        // showGifIcon.
        GifIconHelper.hide(act);
    }

}
