/*
 * Immutable. ProductInfoGenerator.generateProductInfo builds one per table row from column 0, the
 * channel's column and the last column.
 */
package com.ixvotec.pay;

/**
 * 商品信息：游戏的商品id、当前支付方式的商品代码和价格标签
 */
public class ProductInfo {
    private final String mId;
    private final String mCode;
    private final String mPrice;

    public ProductInfo(String id, String code, String price) {
        mId = id;
        mCode = code;
        mPrice = price;
    }

    public String getPrice() {
        return mPrice;
    }
}
