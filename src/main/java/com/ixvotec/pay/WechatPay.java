/*
 * getInstance is synchronized, so concurrent first calls share one lazily created instance.
 */
package com.ixvotec.pay;

/**
 * 通过小米收银台的微信支付
 */
public class WechatPay extends XiaoMiPay {
    private static WechatPay sInstance;

    public static synchronized WechatPay getInstance() {
        if (sInstance == null) {
            sInstance = new WechatPay();
        }
        return sInstance;
    }
}
