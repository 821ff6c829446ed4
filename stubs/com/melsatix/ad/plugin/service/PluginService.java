// Stand-in for the ad service's plugin (see README, "Stand-ins"): its background service, run inside
// the host's AdProxyService. It has no work to do, so each start stops it again.
package com.melsatix.ad.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

import com.melsatix.ad.sdk.PluginServiceInterface;

public class PluginService implements PluginServiceInterface {
    private Service proxy;

    @Override
    public void setProxy(Service proxyService) {
        proxy = proxyService;
    }

    @Override
    public void onCreate() {
        Log.d("PluginService", "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        proxy.stopSelf(startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("PluginService", "onDestroy");
    }
}
