package com.melsatix.ad.sdk;

import android.app.Service;
import android.content.Intent;

/**
 * A service of the plugin, run inside the host's AdProxyService.
 */
public interface PluginServiceInterface {
    void setProxy(Service proxyService);

    void onCreate();

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
