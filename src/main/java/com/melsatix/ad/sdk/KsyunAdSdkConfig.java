/*
 * A mutable settings holder: each field is 0 or false until set, and KsyunAdSdk passes the whole
 * object unchanged to the plugin's init call.
 */
package com.melsatix.ad.sdk;

/**
 * Settings handed to the plugin with init; the plugin reads what it needs.
 */
public class KsyunAdSdkConfig {
    /**
     * An int code that is passed through unchanged; it defaults to 0.
     */
    private int sdkEnvironment;
    private boolean showCloseBtnOfRewardVideo;
    /**
     * Seconds, as the setter's parameter name says; it stays 0 until set.
     */
    private int closeBtnComingTimeOfRewardVideo;
    private boolean enableSdkRequestPermission;
    private boolean closeSdkMobileNetworkLoad;

    public int getSdkEnvironment() {
        return sdkEnvironment;
    }

    public void setSdkEnvironment(int sdkEnvironment) {
        this.sdkEnvironment = sdkEnvironment;
    }

    public boolean isShowCloseBtnOfRewardVideo() {
        return showCloseBtnOfRewardVideo;
    }

    public void setShowCloseBtnOfRewardVideo(boolean show) {
        this.showCloseBtnOfRewardVideo = show;
    }

    public int getCloseBtnComingTimeOfRewardVideo() {
        return closeBtnComingTimeOfRewardVideo;
    }

    public void setCloseBtnComingTimeOfRewardVideo(int seconds) {
        this.closeBtnComingTimeOfRewardVideo = seconds;
    }

    public boolean isEnableSdkRequestPermission() {
        return enableSdkRequestPermission;
    }

    public void setEnableSdkRequestPermission(boolean enable) {
        this.enableSdkRequestPermission = enable;
    }

    public void setCloseSdkMobileNetworkLoad(boolean close) {
        this.closeSdkMobileNetworkLoad = close;
    }
}
