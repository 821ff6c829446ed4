/*
 * Show events keyed by slot id; KsyunAdSdk sends onShowFailed with ERR_NOT_READY when showAd is
 * called before init succeeds.
 */
package com.melsatix.ad.sdk;

public interface IKsyunAdListener {
    void onShowSuccess(String adSlotId);

    void onShowFailed(String adSlotId, int errCode, String errMessage);

    void onADComplete(String adSlotId);

    void onADClick(String adSlotId);

    void onADClose(String adSlotId);
}
