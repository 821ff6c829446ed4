/*
 * Robolectric tests that drive the ad SDK from the game's side and check what reaches the plugin
 * and what comes back. Each test first builds a game activity through game(), then calls AdRouter
 * or KsyunAdSdkUnityMethods. Callbacks posted to the main looper run only when idle() drains it,
 * so tests call it before asserting on readiness or logs. Unity-facing results are checked by
 * counting the lines the UnityPlayer stub logs under tag "UnityPlayer", and the plugin service's
 * lifecycle through tag "PluginService". Robolectric does not launch started activities or
 * services, so tests build the proxies by hand from the intents the game activity recorded.
 */
package com.melsatix.ad.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import com.ixvotec.SdkManager;
import com.ixvotec.ad.AdListener;
import com.ixvotec.ad.AdLog;
import com.ixvotec.ad.AdRouter;
import com.melsatix.ad.sdk.plugin.KsyunPluginManager;
import com.melsatix.ad.sdk.service.AdProxyService;
import com.melsatix.ad.sdk.ui.AdPermissionProxyActivity;
import com.melsatix.ad.sdk.ui.AdProxyActivity;
import com.melsatix.ad.sdk.unity.KsyunAdSdkUnityMethods;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KsyunAdSdkTest {
    /**
     * The Unity message assertions embed this id, so it has to match the slot the plugin reports
     * at init.
     */
    static final String SLOT = AdLog.adslot_id;

    /** A game packaged without the ad plugin apk. */
    public static class NoPluginGame extends Activity {
        /**
         * Returning the system assets hides the app's own assets, which is how this game lacks the
         * plugin apk for withoutPluginApkNoAdIsReady.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    /**
     * setup() runs the activity through create, start and resume; the SdkManager registration and
     * UnityPlayer.currentActivity are both set before a test makes any SDK call.
     */
    static Activity game(Class<? extends Activity> c) {
        Activity act = Robolectric.buildActivity(c).setup().get();
        SdkManager.getInst().init(act);
        UnityPlayer.currentActivity = act;
        return act;
    }

    static void idle() {
        // Runs every task queued on the main looper, including the plugin stub's posted init and
        // load callbacks, which otherwise stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * permission fills KeyEnableSdkRequestPermission; proxiesHostThePlugin passes "True" and
     * expects a permission proxy activity to have been started by init.
     */
    static String json(String permission) {
        return "{\"KeyIsShowClose\":True,\"KeyCloseComingTime\":3,\"KeySdkEnv\":1,"
                + "\"KeyEnableSdkRequestPermission\":" + permission + ",\"KeyCloseSdkMobileNetworkLoad\":False}";
    }

    static int count(String s, String part) {
        // The -1 limit keeps trailing empty pieces, so a match at the very end still counts:
        // "aXbX" split on "X" gives ["a","b",""], which is 3 pieces, so 2 matches. Pattern.quote
        // is needed because the parts contain "(", "{" and ".".
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void rewardVideoPlaysAndRewards() {
        Activity act = game(Activity.class);
        // A one-element array lets the anonymous listener set a flag the test can read afterwards.
        final boolean[] completed = {false};
        AdRouter.getAdInstance(act, 1, new AdListener() {
            public void onVideoStarted() {}
            public void onVideoCancel() {}
            public void onVideoCompleted() { completed[0] = true; }
            public void onInsertADClose() {}
            public void onInsertADShow() {}
        }).onCreate(act);
        idle();
        assertTrue(AdRouter.isSomeoneReady(act, 1));
        // This call passes a null listener, yet the final assertion expects the listener given
        // above to receive onVideoCompleted.
        assertTrue(AdRouter.getAdInstance(act, 1, null).show(act));
        // show() only records a start request on the game activity, so the test builds the ad
        // activity from that intent.
        ActivityController<AdProxyActivity> ad =
                Robolectric.buildActivity(AdProxyActivity.class, shadowOf(act).getNextStartedActivity()).setup();
        assertFalse(completed[0]);
        // finish() comes before destroy so the proxy is finishing when destroyed; the reward stub
        // reports completion only in that case.
        ad.get().finish();
        ad.destroy();
        assertTrue(completed[0]);
    }

    @Test
    public void withoutPluginApkNoAdIsReady() {
        Activity act = game(NoPluginGame.class);
        AdRouter.getAdInstance(act, 1, null).onCreate(act);
        idle();
        assertFalse(AdRouter.isSomeoneReady(act, 1));
    }

    @Test
    public void unityCallsReachThePluginAndAnswerTheGame() {
        game(Activity.class);
        // Each of the three init overloads should produce one initSdkSuccess message, which gives
        // the count of 3 asserted below.
        KsyunAdSdkUnityMethods.init("app");
        KsyunAdSdkUnityMethods.init("app", "channel");
        KsyunAdSdkUnityMethods.init("app", "channel", json("False"));
        idle();
        // A single-slot load and an all-slots load each produce one loadAdInfoSuccess and one
        // onAdLoaded for SLOT, which gives the counts of 2.
        KsyunAdSdkUnityMethods.loadAd(SLOT);
        KsyunAdSdkUnityMethods.loadAd();
        idle();
        assertTrue(KsyunAdSdkUnityMethods.hasAd(SLOT));
        // After the cache is cleared the slot is no longer ready, so the showAd below is expected
        // to log exactly one onShowFailed.
        KsyunAdSdkUnityMethods.clearCache();
        assertFalse(KsyunAdSdkUnityMethods.hasAd(SLOT));
        KsyunAdSdkUnityMethods.showAd(SLOT);
        assertEquals("1.0", KsyunAdSdkUnityMethods.getSdKVersion());
        String log = ShadowLog.getLogsForTag("UnityPlayer").toString();
        assertEquals(3, count(log, "KsyunAdGameObj.initSdkSuccess({\"adSlots\":[\"" + SLOT + "\"]})"));
        assertEquals(2, count(log, "KsyunAdGameObj.loadAdInfoSuccess()"));
        assertEquals(2, count(log, "KsyunAdGameObj.onAdLoaded(" + SLOT + ")"));
        assertEquals(1, count(log, "KsyunAdGameObj.onShowFailed({\"adslotId\":\"" + SLOT));
    }

    @Test
    public void proxiesHostThePlugin() {
        Activity act = game(Activity.class);
        KsyunAdSdkUnityMethods.init("app", "channel", json("True"));
        KsyunPluginManager manager = KsyunPluginManager.getInstance(act);
        assertNotNull(manager.getPluginClassLoader());
        assertNotNull(manager.getPluginResource());
        assertNotNull(manager.getPluginDrawable("ksyun_ad_icon"));

        // With permission requests enabled, init started both the proxy service and the permission
        // activity; each is rebuilt here from its recorded intent.
        Intent start = shadowOf(act).getNextStartedService();
        AdProxyService service = Robolectric.buildService(AdProxyService.class, start).create().get();
        // The plugin service stops itself with the given start id and answers START_NOT_STICKY,
        // and the host proxy is expected to pass both through.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 7));
        assertTrue(shadowOf(service).isStoppedBySelf());

        AdPermissionProxyActivity ask = Robolectric.buildActivity(AdPermissionProxyActivity.class,
                shadowOf(act).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertFalse(ask.isFinishing());
        // A result of 0 (PERMISSION_GRANTED) for the request's own code is what makes the
        // permission activity finish.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertTrue(ask.isFinishing());
    }

    @Test
    public void proxyActivitiesCloseWhenThePluginClassIsMissing() {
        game(Activity.class);
        KsyunAdSdkUnityMethods.init("app", "channel", json("False"));
        // The extra names a class that does not exist, so both proxies are expected to finish
        // during create().
        Intent missing = new Intent().putExtra(AdProxyActivity.KEY_PLUGIN_CLASS_NAME, "com.melsatix.ad.plugin.Missing");
        ActivityController<AdProxyActivity> ad = Robolectric.buildActivity(AdProxyActivity.class, missing).create();
        assertTrue(ad.get().isFinishing());
        ad.destroy();
        ActivityController<AdPermissionProxyActivity> ask =
                Robolectric.buildActivity(AdPermissionProxyActivity.class, missing).create();
        assertTrue(ask.get().isFinishing());
        ask.destroy();
    }

    @Test
    public void proxyServiceKeepsOnePluginServiceAcrossStarts() {
        game(Activity.class);
        KsyunAdSdkUnityMethods.init("app", "channel", json("False"));
        ServiceController<AdProxyService> service = Robolectric.buildService(AdProxyService.class).create();
        // Two starts and then one destroy should produce a single onCreate and a single onDestroy,
        // which shows the proxy created the plugin service once and reused it.
        service.startCommand(0, 1).startCommand(0, 2).destroy();
        String log = ShadowLog.getLogsForTag("PluginService").toString();
        assertEquals(1, count(log, "onCreate"));
        assertEquals(1, count(log, "onDestroy"));
    }
}
