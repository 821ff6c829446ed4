/*
 * Fixed payment wiring. Third-party pay is reported as supported and mobile pay as not, the SMS
 * slot is null, and the third-party and wechat slots return their channels' singletons.
 * createInstance always returns the one holder.
 */
package com.ixvotec.pay;

/**
 * 持有所有的支付方式（包括小米的、短信的）
 */
public class PayAgentHolder extends AbsPayAgentHolder {
    public static boolean isSupportThirdPartyPay(){
        return true;
    }

    public static boolean isSupportMobilePay(){
        return false;
    }

    public static AbsPayAgentHolder createInstance(){
        return Holder.Instance;
    }

    @Override
    public void generateProductInfo() {
        // 生成各种不同支付方式用的价格标签
        ProductInfoGenerator.generateProductInfo();
    }

    @Override
    public PayAgent getSMSPay() {
        return null;
    }

    @Override
    public PayAgent getThirdPartyPay() {
        return XiaoMiPay.getInstance();
    }


    @Override
    public PayAgent getXMWechatPay() {
        return WechatPay.getInstance();
    }

    /**
     * The holder class is initialized, and the instance built, only when createInstance first
     * reads it.
     */
    static final class Holder{
        public static final AbsPayAgentHolder Instance = new PayAgentHolder();
    }
}
