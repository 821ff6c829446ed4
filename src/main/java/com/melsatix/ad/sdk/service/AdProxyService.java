/*
 * Host-side Service that forwards its lifecycle to a service object loaded from the plugin. The
 * plugin object is created lazily on the first start command, given this Service as its proxy, and
 * then receives onCreate, every onStartCommand and onDestroy.
 */
package com.melsatix.ad.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melsatix.ad.sdk.PluginServiceInterface;
import com.melsatix.ad.sdk.plugin.KsyunPluginManager;

public class AdProxyService extends Service {
    private PluginServiceInterface pluginService;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it works only through
        // startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("AdProxyService", "onCreate: ");
    }

    @Override
    public void onDestroy() {
        Log.d("AdProxyService", "onDestroy: ");
        super.onDestroy();
        if (pluginService != null) {
            pluginService.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("AdProxyService", "onStartCommand: ");

        // Later starts reuse the same plugin object; while the plugin is not loaded yet, each
        // start tries again.
        if (pluginService == null) {
            initPluginService();
        }


        super.onStartCommand(intent, flags, startId);

        if (pluginService != null) {
            return pluginService.onStartCommand(intent, flags, startId);
        }

        // 0 is START_STICKY_COMPATIBILITY, returned when no plugin service could be created.
        return 0;
    }




    public void initPluginService() {
        pluginService = KsyunPluginManager.getInstance(getApplicationContext()).getPluginServiceInterface();
        if (pluginService != null) {
            pluginService.setProxy(this);
            pluginService.onCreate();
        } else {
            Log.d("AdProxyService", "initPluginService: mPluginServiceInterface is null");
        }
    }

}
