package com.ixvotec.pay;

/**
 * 支付回调接口
 *
 */
public interface PayCallback {
    /**
     * 支付成功回调
     * @param product 拿来标记产品类型
     * @param payType 支付类型， 比如idcard xiaomi微信等
     * @param args 支付标记，服务器上要做验证的
     */
    void onPaySuccess(IProduct product, int payType, String... args);

    /**
     * 发送订单给服务器，服务器会做验证
     * @param product 拿来标记产品类型
     * @param payType 支付类型， 比如idcard xiaomi微信等
     */
    void onSendOrderInfo(IProduct product, int payType);

    /**
     * 支付取消回调
     * @param product 拿来标记产品类型
     * @param payType 支付类型， 比如idcard xiaomi微信等
     * @param args 支付标记，服务器上要做验证的
     */
    void onPayCancel(IProduct product, int payType, String... args);

    /**
     * 支付失败回调
     * @param product 拿来标记支付的种类（比如金币、钻石等）
     * @param payType 充值的方式（比如微信、短信等）
     * @param args 标记
     */
    void onPayFailed(IProduct product, int payType, String... args);

}
