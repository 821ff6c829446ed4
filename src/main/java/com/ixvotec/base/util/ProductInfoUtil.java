package com.ixvotec.base.util;

public class ProductInfoUtil {
    /**
     * Prefix of the report tables of the internal-push apps.
     */
    public static String getProductTableNamePrefix() {
        return "neitui_";
    }
}
