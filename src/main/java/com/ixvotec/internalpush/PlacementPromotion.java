/*
 * Implements Promotion for one PushDataStore placement and reports each event under the type given
 * to the constructor. canShow stores the scene and player kind, and every later pick, show, click
 * and report uses those stored values, so canShow should run first. Before it runs, scene -1 and a
 * null player match any app. takeForShow marks the chosen app shown and reports it. getInfoForShow
 * hands the app's JSON to the game, while showOver draws a full-screen overlay. A click jumps to
 * the app, marks it clicked, closes the listener and reports.
 */
package com.ixvotec.internalpush;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotec.internalpush.common.InnerPushInstallChecker;
import com.ixvotec.internalpush.data.PushAppData;
import com.ixvotec.internalpush.data.PushDataStore;

/**
 * One placement of PushDataStore, promoted the way PushController promotes the setting card: the
 * scene and player of the last canShow call choose the app, a click jumps to it, marks it clicked,
 * tells the listener and is reported.
 */
public abstract class PlacementPromotion implements Promotion {
    private final String placement;
    private final int reportType;
    private PushListener listener;
    /**
     * Stays -1 until canShow runs, so the first picks match any scene. It is also written into
     * every report row.
     */
    private int scene = -1;
    /**
     * Boxed so that null can mean any player. The interface's boolean canShow always stores a
     * non-null value.
     */
    private Boolean isNewPlayer;

    PlacementPromotion(String placement, int reportType) {
        this.placement = placement;
        this.reportType = reportType;
    }

    @Override
    public boolean canShow(Context context, int scenes, boolean isNewPlayer) {
        return canShow(context, scenes, Boolean.valueOf(isNewPlayer));
    }

    /**
     * A scene below 0 or a null player fits any app.
     */
    boolean canShow(Context context, int scenes, Boolean isNewPlayer) {
        this.scene = scenes;
        this.isNewPlayer = isNewPlayer;
        // Only checks. Nothing is marked shown or reported until takeForShow.
        return pick(context) != null;
    }

    PushAppData pick(Context context) {
        return PushDataStore.getInstance(context).pick(placement, scene, isNewPlayer);
    }

    /**
     * The app to show now, marked shown; null when none fits.
     */
    PushAppData takeForShow(Context context) {
        // Picks again with the stored scene and player rather than keeping the app that canShow
        // found.
        PushAppData app = pick(context);
        if (app != null) {
            PushDataStore.getInstance(context).markShown(app);
            report(PushReporter.ACTION_SHOW, app);
        }
        return app;
    }

    @Override
    public String getInfoForShow(Context context) {
        PushAppData app = takeForShow(context);
        // An empty string, not null, tells the game that nothing fits.
        return app == null ? "" : app.toJson();
    }

    /**
     * Empty by default, so the card placements leave drawing to the game. The screen placements
     * override it with showOver.
     */
    @Override
    public void show(Context context) {
    }

    @Override
    public void onClickAd(Context context, PushAppData ad) {
        if (ad != null) {
            // JumpByType gets no listener, so it closes nothing itself. The close below goes to
            // this promotion's listener.
            InnerPushInstallChecker.JumpByType(context, ad, null);
            PushDataStore.getInstance(context).updateShowedStatus(ad.getProId(), PushDataStore.STATUS_AD_CLICKED);
            if (listener != null) {
                listener.onClose();
            }
            report(PushReporter.ACTION_CLICK, ad);
        }
    }

    @Override
    public boolean onBackPressed(Context context, PushAppData ad) {
        return false;
    }

    @Override
    public void onClickClose(Context context, PushAppData ad) {
        if (listener != null) {
            listener.onClose();
        }
        // report reads ad's fields, so callers must pass the app that was shown.
        report(PushReporter.ACTION_CLOSE, ad);
    }

    @Override
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    private void report(int action, PushAppData app) {
        // extra is always empty and from is always 0 in these rows. scene is the one stored by the
        // last canShow.
        PushReporter.getInst().reportNeituiApp(reportType, action, app.getPkgName(), app.getProId(), "", scene, 0, app.getPriority());
    }

    /**
     * A screen over the activity's content: the app's icon (a placeholder colour, no image is
     * loaded) and title open the app; the close control only closes.
     */
    void showOver(Context context) {
        // The overlay needs an activity's content frame. Any other context shows nothing and marks
        // nothing shown.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity act = (Activity) context;
        // The app is marked shown and the show is reported before any view is built.
        final PushAppData app = takeForShow(act);
        if (app == null) {
            return;
        }
        final ViewGroup content = act.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(act);
        screen.setBackgroundColor(0xCC000000);
        LinearLayout card = new LinearLayout(act);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, e.g. 32 at density 2.0.
        int pad = dp(act, 16);
        card.setPadding(pad, pad, pad, pad);
        View icon = new View(act);
        icon.setBackgroundColor(0xFF2E7D32);
        card.addView(icon, new LinearLayout.LayoutParams(dp(act, 96), dp(act, 96)));
        TextView title = new TextView(act);
        title.setText(app.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        card.addView(title);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(screen);
                onClickAd(act, app);
            }
        });
        screen.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(act);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(screen);
                onClickClose(act, app);
            }
        });
        screen.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Clickable so that touches on the backdrop are consumed and do not reach the game
        // underneath.
        screen.setClickable(true);
        content.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 96 dp at density 1.5 gives 144.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
