/*
 * Each subclass returns one PayAgent for each of three payment routes and builds their price
 * labels.
 */
package com.ixvotec.pay;

/**
 * 支付方式持有者的抽象类
 */
public abstract class AbsPayAgentHolder {
    /**
     * 生成各种支付方式用的价格标签
     */
    public abstract void generateProductInfo();

    public abstract PayAgent getSMSPay();

    public abstract PayAgent getThirdPartyPay();

    public abstract PayAgent getXMWechatPay();
}
