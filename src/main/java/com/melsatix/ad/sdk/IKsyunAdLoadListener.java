/*
 * KsyunAdSdk calls onAdInfoFailed with ERR_NOT_READY for loads made before init succeeds.
 */
package com.melsatix.ad.sdk;

public interface IKsyunAdLoadListener {
    void onAdInfoSuccess();

    void onAdInfoFailed(int errCode, String errMessage);

    void onAdLoaded(String adSlotId);
}
