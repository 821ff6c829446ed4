package com.ixvotec.pay;

import android.content.Context;

/**
 * 手机支付代理抽象类
 *
 */
public abstract class MobilePayAgent {

    /**
     * @return 支付代理
     */
    abstract PayAgent getMobilePayAgent();

    /**
     * 初始化
     *
     * @param activity Context
     */
    abstract void init(Context activity);

}
