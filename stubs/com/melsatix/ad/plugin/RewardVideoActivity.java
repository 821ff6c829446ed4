// Stand-in for the ad service's plugin (see README, "Stand-ins"): its reward-video activity. It
// shows the plugin's icon and a close control; closing it counts as a watched video.
package com.melsatix.ad.plugin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatix.ad.sdk.IKsyunAdListener;
import com.melsatix.ad.sdk.IKsyunRewardVideoAdListener;
import com.melsatix.ad.sdk.plugin.KsyunPluginManager;

public class RewardVideoActivity extends PluginActivity {
    private String adSlotId;

    @Override
    public void onCreate(Bundle bundle) {
        adSlotId = bundle.getString(KsyunAdSdkProxy.KEY_AD_SLOT);
        FrameLayout root = new FrameLayout(proxy);
        root.setBackgroundColor(Color.BLACK);
        ImageView icon = new ImageView(proxy);
        icon.setImageDrawable(KsyunPluginManager.getInstance(proxy).getPluginDrawable("ksyun_ad_icon"));
        root.addView(icon, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(proxy);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proxy.finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        proxy.setContentView(root);
        IKsyunAdListener listener = KsyunAdSdkProxy.getInstance().adListener;
        if (listener != null) {
            listener.onShowSuccess(adSlotId);
        }
    }

    @Override
    public void onDestroy() {
        if (!proxy.isFinishing()) {
            return;
        }
        IKsyunAdListener listener = KsyunAdSdkProxy.getInstance().adListener;
        IKsyunRewardVideoAdListener reward = KsyunAdSdkProxy.getInstance().rewardVideoAdListener;
        if (listener != null) {
            listener.onADComplete(adSlotId);
        }
        if (reward != null) {
            reward.onAdAwardSuccess(adSlotId);
        }
        if (listener != null) {
            listener.onADClose(adSlotId);
        }
    }
}
