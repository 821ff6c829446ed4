/*
 * Identifies a purchased product to pay callbacks by its ID alone.
 */
package com.ixvotec.pay;

/**
 * 业务产品接口<br>
 * 为了做充值功能，需要与业务层交互，这里定义一个业务产品接口，由业务层实现这个接口，充值后通过回调返回实现这个接口的产品
 */
public interface IProduct {

    String getProductId();

}
