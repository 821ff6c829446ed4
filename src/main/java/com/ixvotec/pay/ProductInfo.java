package com.ixvotec.pay;

/**
 * 商品信息
 */
public class ProductInfo {
}
