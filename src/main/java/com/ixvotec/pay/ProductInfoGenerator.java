package com.ixvotec.pay;

import android.content.Context;

/**
 * 商品表
 */
public class ProductInfoGenerator {
    public static void setInfodataFromAsset(Context context, int column) {
    }

    public static String getRawProductId(String productId) {
        return null;
    }

    public static String getProductId(String rawProductId) {
        return null;
    }

    public static void generateProductInfo() {
    }
}
