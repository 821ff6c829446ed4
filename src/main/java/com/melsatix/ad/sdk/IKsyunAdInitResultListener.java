/*
 * KsyunAdSdk also calls onFailure itself, with ERR_NO_PLUGIN, when loading the plugin gives no
 * entry.
 */
package com.melsatix.ad.sdk;

import java.util.Map;

public interface IKsyunAdInitResultListener {
    void onSuccess(Map<String, String> result);

    void onFailure(int errCode, String errMessage);
}
