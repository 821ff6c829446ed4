/*
 * Callbacks an ad back end raises for video and interstitial outcomes.
 */
package com.ixvotec.ad;

public interface AdListener {
    public void onVideoStarted();

    public void onVideoCancel();

    public void onVideoCompleted();

    public void onInsertADClose();

    public void onInsertADShow();
}
