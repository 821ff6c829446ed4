package com.melsatix.ad.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * An activity of the plugin, run inside a host proxy activity that passes on its lifecycle.
 */
public interface PluginActivityInterface {
    void setProxy(Activity proxyActivity);

    void onCreate(Bundle bundle);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
