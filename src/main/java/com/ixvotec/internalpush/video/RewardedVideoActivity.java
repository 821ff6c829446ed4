/*
 * The activity builds its whole layout in code: a black full-screen frame holding a video view of
 * the app's video URL, with a button titled with the app at the bottom centre. The app arrives as
 * JSON in an intent extra and is rebuilt with PushAppData's JSON constructor. The scene and the
 * report origin arrive with it and go unchanged into every VideoApps report.
 * RewardedVideoPlayer.startPlay is the code that writes these extras.
 */
package com.ixvotec.internalpush.video;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ixvotec.internalpush.PushReporter;
import com.ixvotec.internalpush.data.PushAppData;

/**
 * Full-screen rewarded video of a promoted app: reports its show and its end; the button over it
 * jumps to the app; back closes it.
 */
public class RewardedVideoActivity extends Activity {
    /**
     * RewardedVideoPlayer.startPlay writes these extras under these same keys, so renaming a key
     * on only one side leaves the activity reading the defaults below.
     */
    static final String EXTRA_APP = "app";
    static final String EXTRA_SCENE = "scene";
    static final String EXTRA_FROM = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds any content, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final PushAppData app = new PushAppData(getIntent().getStringExtra(EXTRA_APP));
        // The default of -1 means any scene, the same value isHitTopPlayable stores.
        final int scene = getIntent().getIntExtra(EXTRA_SCENE, -1);
        final int from = getIntent().getIntExtra(EXTRA_FROM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        video.setVideoURI(Uri.parse(app.getVideoUrl()));
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // This call only reports the completion; it sets no status and does not close the
                // activity.
                VideoApps.report(PushReporter.TYPE_REWARDED_VIDEO, PushReporter.ACTION_COMPLETE, app, scene, from);
            }
        });
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        Button button = new Button(this);
        button.setText(app.getTitle());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick jumps to the app and sets STATUS_AD_CLICKED, so PushDataStore.pick skips
                // this app from then on, and then it reports the click; finish closes the video
                // afterwards.
                VideoApps.onClick(RewardedVideoActivity.this, PushReporter.TYPE_REWARDED_VIDEO, app, scene, from);
                finish();
            }
        });
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The app is marked shown (only if it has no status yet) and the show is reported before
        // playback starts, so a show is counted even when the video never completes.
        VideoApps.onShow(this, PushReporter.TYPE_REWARDED_VIDEO, app, scene, from);
        video.start();
    }
}
