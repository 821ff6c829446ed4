/*
 * KsyunAdSdk stores this listener and hands it to the plugin once init succeeds.
 */
package com.melsatix.ad.sdk;

public interface IKsyunRewardVideoAdListener {
    void onAdAwardSuccess(String adSlotId);

    void onAdAwardFailed(String adSlotId, int errCode, String errMessage);
}
