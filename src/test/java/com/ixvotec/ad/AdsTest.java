/*
 * Robolectric tests for the ad entry points. Each test runs on a fresh activity after
 * SdkManager.init. They check that the interstitial opens the SDK web page and reports show and
 * close, that the gift icon follows the cloud config and places itself from screen width, that a
 * downloaded GIF icon opens its latest URL, that a web page can be started from the application
 * context, and that volume changes and report ids behave as expected. Outbound HTTP goes to a
 * closed local proxy, and one test serves its own image from a local HttpServer.
 */
package com.ixvotec.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvotec.R;
import com.ixvotec.SdkManager;
import com.ixvotec.cloud.CloudConfig;
import com.ixvotec.internalpush.InternalPushApi;
import com.ixvotec.webview.ui.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static {
        // The gift icon's channel URLs name a real host: send any HTTP off this machine to a closed
        // local port (127.* is never proxied), so no test reaches it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Port 1 on loopback is closed, so any proxied request fails quickly instead of hanging.
        System.setProperty("http.proxyPort", "1");
    }

    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Every SDK call in these tests expects init to have run with the current activity.
        SdkManager.getInst().init(act);
    }

    /** Runs the started page activity; gives the URL its WebView loaded. */
    private static String page(Intent i) {
        // Building the activity from the intent runs its create path, which is where it places the
        // WebView as the first child of the content frame.
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return shadowOf(web).getLastLoadedUrl();
    }

    private ViewGroup content() {
        return act.findViewById(android.R.id.content);
    }

    @Test
    public void interstitialOpensPageAndClosesWhenGameResumes() {
        final List<String> heard = new ArrayList<>();
        // A dynamic proxy records the name of each listener method called, so the test can assert
        // the exact order of callbacks without implementing every method.
        AdListener l = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdListener.class}, (p, m, a) -> heard.add(m.getName()));
        // Ad type 2 is used here as the interstitial that opens the web page.
        assertTrue(AdRouter.isSomeoneReady(act, 2));
        Ad ad = AdRouter.getAdInstance(act, 2, l);
        assertTrue(ad.show(act));
        assertEquals(AdGiftIconController.getInstance().getIntersitialUrl(),
                page(shadowOf(act).getNextStartedActivity()));
        assertEquals(Arrays.asList("onInsertADShow"), heard);
        ad.onResume(act);
        // The second onResume must add nothing: the close callback fires once for each show, not
        // once for each resume.
        ad.onResume(act);
        assertEquals(Arrays.asList("onInsertADShow", "onInsertADClose"), heard);
    }

    @Test
    public void giftIconFollowsCloudConfig() throws Exception {
        AdGiftIconController c = AdGiftIconController.getInstance();
        assertEquals(1, c.getIconType());
        assertTrue(c.isCloudOpen());
        c.ShowGiftIcon(act, 0, 40, 0, 0);
        int width = act.getResources().getDisplayMetrics().widthPixels;
        // The icon is 150 px on a 1080 px wide screen and scales from there; for example a width
        // of 720 gives size 100 and a left margin of 720 - 50 = 670, so half the icon hangs past
        // the right edge.
        int size = (int) (150f * width / 1080f);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) act.findViewById(R.id.gif_icon_view).getLayoutParams();
        assertEquals(Arrays.asList(width - size / 2, 40, size, size),
                Arrays.asList(p.leftMargin, p.bottomMargin, p.width, p.height));
        c.hideGiftIcon(act);
        assertNull(act.findViewById(R.id.gif_icon_view));

        Field f = CloudConfig.class.getDeclaredField("mConfig");
        f.setAccessible(true);
        // Replaces the private cloud config by reflection with one whose "2" entry is empty, which
        // makes the icon type read 0 and keeps ShowGiftIcon from adding a view.
        f.set(CloudConfig.getInstance(), new JSONObject("{\"2\":{}}"));
        try {
            assertEquals(0, c.getIconType());
            assertFalse(c.isCloudOpen());
            c.ShowGiftIcon(act, 0, 40, 0, 0);
            assertEquals(0, content().getChildCount());
        } finally {
            // Restores the null config so later tests see the default icon type 1 again.
            f.set(CloudConfig.getInstance(), null);
        }
    }

    @Test
    public void gifIconShowsDownloadedImageAndClickOpensPage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the OS choose a free port, which the icon URL then reads back from the
        // server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", x -> {
            x.sendResponseHeaders(200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        server.start();
        try {
            String icon = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
            InternalPushApi.showGifIcon(act, 5, 6, 30, 30, icon, "http://127.0.0.1/old");
            // A second call while an icon is shown replaces it rather than adding another, and the
            // click target becomes the newer URL.
            InternalPushApi.showGifIcon(act, 5, 6, 30, 30, icon, "http://127.0.0.1/to");
            assertEquals(1, content().getChildCount());
            ImageView v = act.findViewById(R.id.gif_icon_view);
            // The image loads in the background; this waits up to 100 × 50 ms and drains the main
            // looper each time so the posted drawable is applied.
            for (int n = 0; v.getDrawable() == null && n < 100; n++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A width of 3 matches the 3×2 PNG the server sent, which shows the drawable came from
            // that download.
            assertEquals(3, ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth());
            v.performClick();
            assertEquals("http://127.0.0.1/to", page(shadowOf(act).getNextStartedActivity()));
            InternalPushApi.hideGifIcon(act);
            assertEquals(0, content().getChildCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startWebViewFromAppContext() {
        InternalPushApi.startWebView("http://127.0.0.1/page");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without an activity to start from, the launch needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("http://127.0.0.1/page", page(i));
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        // An orientation of 0 is SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, w.getRequestedOrientation());
        w.onBackPressed();
        assertTrue(w.isFinishing());
    }

    @Test
    public void volumeAndReportId() {
        AudioManager am = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        BaseAdAdapter ad = (BaseAdAdapter) AdRouter.getAdInstance(act, 2, null);
        ad.reduceVolume(act);
        // reduceVolume takes music volume from 5 to 3, and recoverVolume restores the saved 5
        // afterwards.
        assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        ad.recoverVolume(act);
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, BaseAdAdapter.reportId(BaseAdAdapter.MEDIATION_TYPE_BAIDU));
        // The Baidu mediation type reports as 3 and the Zhang You type as 0.
        assertEquals(0, BaseAdAdapter.reportId(BaseAdAdapter.MEDIATION_TYPE_ZHANG_YOU));
    }
}
