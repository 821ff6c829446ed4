/*
 * Common contract for ad back ends: lifecycle hooks the host forwards, prepare/canShow/show for
 * loading and displaying, and a listener for results.
 */
package com.ixvotec.ad;

import android.app.Activity;

public interface Ad {
    public void onCreate(Activity act);

    public void onStart(Activity act);

    public void onResume(Activity act);

    public void onPaused(Activity act);

    public void onStop(Activity act);

    public boolean onBackPressed();

    public void onDestroy(Activity act);

    public void prepare();

    public boolean canShow();

    public boolean show(Activity act);

    public void setListener(AdListener listener);
}
