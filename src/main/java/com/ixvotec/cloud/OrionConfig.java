package com.ixvotec.cloud;

import android.app.Activity;

/**
 * Icon of the "yyb" channel (AdGiftIconController's icon type 2): icon and click URL from the
 * cloud config.
 */
public class OrionConfig {
    public String getIconUrl() {
        return "";
    }

    public void onIconShow() {
    }

    public void onIconClick(Activity act) {
    }
}
