/*
 * Shows one promoted app's video as a small box over an activity, with a styled button that jumps
 * to the app. show and hide post their work to the UI thread, and both first remove any earlier
 * box found by the small_video_view id, so at most one box exists per activity. setAttributes
 * keeps the button's text size and colours in the shared instance, and only a later show reads
 * them when it builds its button. Show and click events go to VideoApps under the small-video
 * type.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ixvotec.R;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.video.VideoApps;

/**
 * The small video's view and the style of its button.
 */
public class SmallVideoManager {
    private static final SmallVideoManager sInstance = new SmallVideoManager();
    /**
     * Defaults until setAttributes is called. A colour that cannot be parsed falls back field by
     * field in makeButton.
     */
    private float mTextSize = 14;
    private String mTextColor = "#FFFFFF";
    private String mSolidColor = "#E65100";
    private String mStrokeColor = "#FFFFFF";

    public static SmallVideoManager getInstance() {
        return sInstance;
    }

    /**
     * Text size in sp; colours as Color.parseColor reads them ("#RRGGBB").
     */
    public void setAttributes(float textSize, String textColor, String solidColor, String strokeColor) {
        mTextSize = textSize;
        mTextColor = textColor;
        mSolidColor = solidColor;
        mStrokeColor = strokeColor;
    }

    /**
     * Puts the app's looping video over the activity's content, at these margins from its left and
     * bottom, with a button that jumps to the app. A second show replaces the first.
     */
    public void show(final Activity act, final PushAppData app, final int left, final int bottom,
                     final int width, final int height, final int scene) {
        // runOnUiThread runs at once on the UI thread and queues the work otherwise, so show may
        // be called from any thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without this, a second box would be added and findViewById would reach only one
                // of them.
                removeView(act);
                FrameLayout box = new FrameLayout(act);
                box.setId(R.id.small_video_view);
                final VideoView video = new VideoView(act);
                video.setVideoURI(Uri.parse(app.getVideoUrl()));
                video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        video.start();
                    }
                });
                // The video must stay child 0 of the box, because removeView casts getChildAt(0)
                // to VideoView.
                box.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Added after the video so it draws on top, centred on the box's bottom edge.
                box.addView(makeButton(act, app, scene), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                // Sizes and margins are in pixels. LEFT|BOTTOM anchors the margins at the
                // lower-left corner.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.BOTTOM);
                lp.leftMargin = left;
                lp.bottomMargin = bottom;
                ((ViewGroup) act.findViewById(android.R.id.content)).addView(box, lp);
                // VideoView accepts start before the video is prepared and begins playback once it
                // is.
                video.start();
                VideoApps.onShow(act, PushReporter.TYPE_SMALL_VIDEO, app, scene, 0);
            }
        });
    }

    private Button makeButton(final Activity act, final PushAppData app, final int scene) {
        Button button = new Button(act);
        button.setText(app.getTitle());
        button.setTextSize(mTextSize);
        button.setTextColor(color(mTextColor, Color.WHITE));
        GradientDrawable bg = new GradientDrawable();
        // An 8 dp corner radius in pixels, e.g. 16 at density 2.0.
        bg.setCornerRadius(8 * act.getResources().getDisplayMetrics().density);
        bg.setColor(color(mSolidColor, Color.rgb(0xE6, 0x51, 0x00)));
        // The stroke width 2 is raw pixels, not dp.
        bg.setStroke(2, color(mStrokeColor, Color.WHITE));
        button.setBackground(bg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoApps.onClick(act, PushReporter.TYPE_SMALL_VIDEO, app, scene, 0);
            }
        });
        return button;
    }

    /**
     * Catching RuntimeException covers both unknown text and null. For example, "#FFF" gives def
     * because parseColor wants six or eight hex digits, while "#E65100" parses.
     */
    private static int color(String value, int def) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return def;
        }
    }

    public void hide(final Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeView(act);
            }
        });
    }

    private void removeView(Activity act) {
        View box = act.findViewById(R.id.small_video_view);
        // The casts rely on the layout that show builds, with the VideoView as the box's first
        // child.
        if (box != null) {
            ((VideoView) ((ViewGroup) box).getChildAt(0)).stopPlayback();
            ((ViewGroup) box.getParent()).removeView(box);
        }
    }
}
