/*
 * Base class for each payment channel. pay starts a purchase and reports back through a
 * PayCallback, and the abstract lifecycle methods let the host Activity forward its events.
 * Product lookup, sync arguments, exit hooks and play state default to null or no-op.
 */
package com.ixvotec.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * 所有支付的抽象类（包括小米支付、短信支付）
 *
 */
public abstract class PayAgent {

    /**
     * 支付动作
     * @param productId 主体ID
     * @param count 主体数量
     * @param payCallback 回调
     */
    public abstract void pay(String productId, int count, PayCallback payCallback);

    /**
     * With no override there is no product table, so callers get null.
     */
    public ProductInfo getByProductId(String productId) {
        return null;
    }

    public String[] getSyncReqArgs() {
        return null;
    }


    public void exitGame(Activity activity) {
    }

    public void exitBaidu(Activity activity) {
    }

    public void onPlayState(boolean isStop) {

    }

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Intent intent);
}
