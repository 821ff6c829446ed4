/*
 * Plays the host game's part as a runnable walkthrough. GameActivity initialises the SDK, gets two
 * ads and a pay agent, and forwards its lifecycle to all three. The play test then calls each
 * public entry point in turn (ads, gift icon, internal-push cards and videos, payment, and the
 * Unity ad bridge) and prints each answer through say. A local PayServer, whose URL is passed in a
 * system property, stands in for the payment backend.
 */
package com.ixvotec.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ixvotec.IPublicMethod;
import com.ixvotec.SdkManager;
import com.ixvotec.ad.Ad;
import com.ixvotec.ad.AdGiftIconController;
import com.ixvotec.ad.AdListener;
import com.ixvotec.ad.AdLog;
import com.ixvotec.ad.AdRouter;
import com.ixvotec.internalpush.InternalPushApi;
import com.ixvotec.pay.IProduct;
import com.ixvotec.pay.PayAgent;
import com.ixvotec.pay.PayAgentHolder;
import com.ixvotec.pay.PayCallback;
import com.ixvotec.payserver.PayServer;
import com.melsatix.ad.sdk.ui.AdProxyActivity;
import com.melsatix.ad.sdk.unity.KsyunAdSdkUnityMethods;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example: plays the Unity game's part under Robolectric and prints what each entry
 * point answered. Run it with
 * mvn -q test -Dtest=GameExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    static void say(String call, Object answer) {
        // Prints each line as "call -> answer".
        System.out.println(call + " -> " + answer);
    }

    static void idle() {
        // Runs queued main-thread work so that posted callbacks and async results land before the
        // next print.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's activity: calls the start and forwards its lifecycle. */
    public static class GameActivity extends Activity implements AdListener, PayCallback, IPublicMethod {
        Ad video;
        Ad image;
        PayAgent pay;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Unity bridge reaches the game through this static field, so it is set before the
            // SDK is initialised.
            UnityPlayer.currentActivity = this;
            SdkManager.getInst().init(this);
            SdkManager.getInst().setUserData("player-1");
            SdkManager.getInst().setiPublicMethod(this);
            // Ad type 1 is used for the rewarded video and type 2 for the interstitial, as the
            // play test below shows.
            video = AdRouter.getAdInstance(this, 1, this);
            image = AdRouter.getAdInstance(this, 2, this);
            pay = PayAgentHolder.createInstance().getThirdPartyPay();
            video.onCreate(this);
            image.onCreate(this);
            // Every ad and the pay agent get onCreate here, before any show or pay call reaches
            // them.
            pay.onCreate(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            video.onResume(this);
            image.onResume(this);
            pay.onResume(this);
        }

        @Override
        protected void onPause() {
            // Pause and destroy go to the SDK objects before super, so they see the activity while
            // it is still in that state.
            video.onPaused(this);
            image.onPaused(this);
            pay.onPause(this);
            super.onPause();
        }

        @Override
        protected void onDestroy() {
            video.onDestroy(this);
            image.onDestroy(this);
            pay.onDestroy(this);
            super.onDestroy();
        }

        /**
         * Each callback only prints, so the output shows which events fired and in what order.
         */
        public void onVideoStarted() { say("AdListener", "onVideoStarted"); }
        public void onVideoCancel() { say("AdListener", "onVideoCancel"); }
        public void onVideoCompleted() { say("AdListener", "onVideoCompleted"); }
        public void onInsertADClose() { say("AdListener", "onInsertADClose"); }
        public void onInsertADShow() { say("AdListener", "onInsertADShow"); }

        public void onPaySuccess(IProduct p, int type, String... args) { say("PayCallback", "onPaySuccess " + p.getProductId()); }
        public void onSendOrderInfo(IProduct p, int type) { say("PayCallback", "onSendOrderInfo " + p.getProductId()); }
        public void onPayCancel(IProduct p, int type, String... args) { say("PayCallback", "onPayCancel " + p.getProductId()); }
        public void onPayFailed(IProduct p, int type, String... args) { say("PayCallback", "onPayFailed"); }

        public void saveOrderId(String orderId) { say("IPublicMethod", "saveOrderId " + orderId); }
    }

    @Test
    public void play() throws Exception {
        // The gift icon's channel URL names an outside host: keep HTTP on this machine.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        PayServer server = new PayServer();
        // The pay agent reads its backend URL from this property, so it has to be set before the
        // activity creates the agent.
        System.setProperty("ixvotec.pay.url", server.getUrl());
        // setup runs create, start and resume, so onCreate and onResume above have already
        // forwarded to the ads and pay agent.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity act = game.get();
        idle();

        say("AdRouter.isSomeoneReady(video)", AdRouter.isSomeoneReady(act, 1));
        say("video.show", act.video.show(act));
        ActivityController<AdProxyActivity> ad =
                Robolectric.buildActivity(AdProxyActivity.class, shadowOf(act).getNextStartedActivity()).setup();
        ad.get().finish();
        ad.destroy();
        say("AdRouter.isSomeoneReady(image)", AdRouter.isSomeoneReady(act, 2));
        say("image.show", act.image.show(act));
        say("started", shadowOf(act).getNextStartedActivity().getComponent().getShortClassName());
        // The pause and resume cycle lets the interstitial see the game come back and close.
        game.pause().resume();

        AdGiftIconController icons = AdGiftIconController.getInstance();
        say("AdGiftIconController.getIconType", icons.getIconType());
        // Arguments are left margin, bottom margin and the two sizes.
        icons.ShowGiftIcon(act, 0, 200, 150, 150);
        idle();
        say("gift icon shown", act.findViewById(com.ixvotec.R.id.gif_icon_view) != null);
        icons.hideGiftIcon(act);

        say("InternalPushApi.canShowSettingCard", InternalPushApi.canShowSettingCard(act));
        String card = InternalPushApi.getSettingCardData(act);
        say("InternalPushApi.getSettingCardData", card);
        InternalPushApi.clickSettingCard(act, card);
        say("InternalPushApi.getSettingCardData after click", InternalPushApi.getSettingCardData(act));
        say("InternalPushApi.canShowResultCard(scene 1)", InternalPushApi.canShowResultCard(act, 1, false));
        say("InternalPushApi.canShowSmallVideo(scene 1)", InternalPushApi.canShowSmallVideo(1, false));
        say("InternalPushApi.showRewardedVideo", InternalPushApi.canShowRewardedVideo(2, false)
                && InternalPushApi.showRewardedVideo(0));

        // Loads the product table, which getByProductId needs before it can return a price.
        PayAgentHolder.createInstance().generateProductInfo();
        say("getByProductId(diamond6).getPrice", act.pay.getByProductId("diamond6").getPrice());
        act.pay.pay("diamond6", 1, act);
        idle();

        // Clears earlier logs so the loop below prints only the messages the Unity bridge sent.
        ShadowLog.clear();
        KsyunAdSdkUnityMethods.init(AdLog.APPID);
        idle();
        KsyunAdSdkUnityMethods.loadAd(AdLog.adslot_id);
        idle();
        say("KsyunAdSdkUnityMethods.hasAd", KsyunAdSdkUnityMethods.hasAd(AdLog.adslot_id));
        say("KsyunAdSdkUnityMethods.getSdKVersion", KsyunAdSdkUnityMethods.getSdKVersion());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            say("UnitySendMessage", item.msg);
        }

        // Ends the game's lifecycle before stopping the server, so no pay call is still in flight.
        game.pause().stop().destroy();
        server.stop();
    }
}
