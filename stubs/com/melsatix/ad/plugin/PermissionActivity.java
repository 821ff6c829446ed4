// Stand-in for the ad service's plugin (see README, "Stand-ins"): its permission activity, which
// asks for the phone state permission and closes with the answer.
package com.melsatix.ad.plugin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionActivity extends PluginActivity {
    private static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle bundle) {
        if (proxy.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            proxy.finish();
        } else {
            proxy.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            proxy.finish();
        }
    }
}
