package com.ixvotec.pay;

/**
 * 充值接口
 */
public interface IPay {

    /**
     * 充值，该接口直接调用支付逻辑，快速接入需求使用!
     *
     * @param productType 充值类型
     * @param productId   商品ID
     * @param price       商品价格
     * @param currency    货币单位
     * @param orderid     订单ID
     * @param notifyUrl   通知服务器URL
     * @param extra       辅助数据
     */
    void pay(String productType, String productId, String price, String currency, String orderid,
             String notifyUrl, String extra);
}
