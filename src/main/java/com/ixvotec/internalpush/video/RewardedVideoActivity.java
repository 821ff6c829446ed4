package com.ixvotec.internalpush.video;

import android.app.Activity;

/**
 * Full-screen rewarded video of a promoted app.
 */
public class RewardedVideoActivity extends Activity {
}
