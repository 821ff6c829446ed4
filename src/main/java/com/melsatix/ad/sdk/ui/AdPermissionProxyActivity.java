/*
 * Activity shell declared by the host that runs a plugin activity class named in its launch
 * Intent. onCreate creates that class through KsyunPluginManager, gives it this Activity as its
 * proxy and then forwards lifecycle, key, configuration and permission-result callbacks to it,
 * each before calling super. getResources returns the plugin's Resources, so the plugin resolves
 * its own resource ids through this Activity.
 */
package com.melsatix.ad.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;

import com.melsatix.ad.sdk.PluginActivityInterface;
import com.melsatix.ad.sdk.plugin.KsyunPluginManager;

public class AdPermissionProxyActivity extends Activity {
    public static final String KEY_PLUGIN_CLASS_NAME = "plugin_class_name";
    private PluginActivityInterface pluginActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle= intent.getExtras();
        // The launch Intent must carry extras holding KEY_PLUGIN_CLASS_NAME; getExtras returns
        // null when the Intent has none.
        String pluginClassName = bundle.getString(AdPermissionProxyActivity.KEY_PLUGIN_CLASS_NAME);

        pluginActivity = KsyunPluginManager.getInstance(
                this.getApplicationContext()).getPluginActivityInterface(pluginClassName);
        if (pluginActivity != null) {
            pluginActivity.setProxy(this);
            pluginActivity.onCreate(bundle);
        }else {
            Log.d("AdPermissionProxy","mPluginInterface is null");
            // Finishes at once when the named class cannot be created, so nothing is shown.
            finish();
        }

    }

    @Override
    public void onPause() {
        pluginActivity.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        pluginActivity.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (pluginActivity != null) {
            pluginActivity.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources pluginResources = KsyunPluginManager.getInstance(this).getPluginResource();
        // Falls back to the host's resources when the plugin resources were never built.
        return pluginResources != null ? pluginResources : super.getResources();
    }


    @Override
    public void onStart() {
        pluginActivity.onStart();
        super.onStart();

    }

    @Override
    public void onStop() {
        pluginActivity.onStop();
        super.onStop();
    }

    /**
     * Left empty, so the back key does not close this screen by itself; the plugin still sees the
     * key through onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        pluginActivity.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        pluginActivity.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission requests made through this Activity report their results here, so they are
        // passed on to the plugin before super.
        pluginActivity.onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
