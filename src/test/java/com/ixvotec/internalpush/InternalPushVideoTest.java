/*
 * Robolectric tests for the internal-push small video and rewarded video. The small video sits in
 * the game's content frame with a styled jump button. The rewarded video runs in its own activity
 * started from the application context. Both mark their product's status in PushDataStore: 1 once
 * shown, and 2 for the rewarded video after it is closed.
 */
package com.ixvotec.internalpush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ixvotec.R;
import com.ixvotec.SdkManager;
import com.ixvotec.internalpush.data.PushDataStore;
import com.ixvotec.internalpush.video.RewardedVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternalPushVideoTest {
    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInst().init(act);
    }

    /**
     * Expects the VideoView as child 0 of the container, pointed at the given URL and already
     * playing.
     */
    private static void assertPlays(ViewGroup box, String url) {
        VideoView video = (VideoView) box.getChildAt(0);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void smallVideoShowsStyledButtonAndHides() {
        assertFalse(InternalPushApi.canShowSmallVideo(2, false));
        assertFalse(InternalPushApi.showSmallVideo(act, 0, 0, 10, 10, 2));
        // Scene 2 without the flag is refused and showSmallVideo then returns false, while scene 3
        // with the flag is allowed.
        assertTrue(InternalPushApi.canShowSmallVideo(3, true));
        // Sets text size 20 sp, text color #112233 and background #445566 for the jump button.
        InternalPushApi.setSmallVideoAttributes(20, "#112233", "#445566", "#778899");
        assertTrue(InternalPushApi.showSmallVideo(act, 10, 20, 300, 200, 1));

        FrameLayout box = act.findViewById(R.id.small_video_view);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        // Left margin, bottom margin, width and height come straight from the show arguments, with
        // no scaling.
        assertEquals("10 20 300 200", lp.leftMargin + " " + lp.bottomMargin + " " + lp.width + " " + lp.height);
        assertPlays(box, "https://promo.example.com/video/601.mp4");
        assertEquals(1, PushDataStore.getInstance(act).getStatus(601));
        Button button = (Button) box.getChildAt(1);
        // Six-digit colors are parsed as fully opaque, hence the 0xFF alpha.
        assertEquals(0xFF112233, button.getCurrentTextColor());
        assertEquals(0xFF445566, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        // Text size is given in sp, so the button holds 20 × scaledDensity pixels.
        assertEquals(20 * act.getResources().getDisplayMetrics().scaledDensity, button.getTextSize(), 0.01);

        button.performClick();
        // The jump is started from the application context, so it is read from the application
        // shadow.
        Intent jump = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, jump.getAction());
        assertEquals("https://promo.example.com/app/101", jump.getDataString());
        // After the click, product 601 is used up and scene 1 is refused.
        assertFalse(InternalPushApi.canShowSmallVideo(1, false));

        InternalPushApi.hideSmallVideo(act);
        assertNull(act.findViewById(R.id.small_video_view));
    }

    @Test
    public void rewardedVideoStartsFromAppContextAndPlays() throws Exception {
        assertFalse(InternalPushApi.canShowRewardedVideo(1, false));
        assertFalse(InternalPushApi.showRewardedVideo(4));
        assertTrue(InternalPushApi.canShowHitTopRewardedVideo(4, true));
        // Only the hit-top check for scene 4 with the flag allows the show; before that,
        // showRewardedVideo(4) fails.
        assertTrue(InternalPushApi.showRewardedVideo(4));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardedVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity video = Robolectric.buildActivity(RewardedVideoActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertPlays(root, "https://promo.example.com/video/701.mp4");
        assertEquals(1, PushDataStore.getInstance(act).getStatus(701));
        // Showing the video writes a report line with type 7, action 1 and product 701.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(act.getFilesDir(),
                PushReporter.REPORT_FILE).toPath())).contains("type=7&action=1&pkgname=com.example.promo.words&proid=701"));

        // Child 1 is the close control: it finishes the activity and sets status 2, after which
        // the video is refused for every later check.
        root.getChildAt(1).performClick();
        assertTrue(video.isFinishing());
        assertEquals(2, PushDataStore.getInstance(act).getStatus(701));
        assertFalse(InternalPushApi.canShowRewardedVideo(2, false));
        assertFalse(InternalPushApi.showRewardedVideo(4));
    }
}
