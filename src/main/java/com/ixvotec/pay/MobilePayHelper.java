/*
 * Process-wide holder for one MobilePayAgent: getInstance always returns the same helper, and get
 * returns null until setMobileAgent has been called.
 */
package com.ixvotec.pay;

/**
 * 手机支付代理的持有者
 *
 */
public class MobilePayHelper {
    private MobilePayAgent mAgent = null;

    public static MobilePayHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void setMobileAgent(MobilePayAgent agent) {
        mAgent = agent;
    }

    public MobilePayAgent get() {
        return mAgent;
    }

    static final class Holder {
        static final MobilePayHelper INSTANCE = new MobilePayHelper();
    }
}
