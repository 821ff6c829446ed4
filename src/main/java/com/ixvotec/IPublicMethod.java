package com.ixvotec;

/**
 * Methods the game implements and hands in through {@link SdkManager#setiPublicMethod}.
 */
public interface IPublicMethod {
    /**
     * Keeps the order id of a payment, so the game can have its server verify it.
     */
    void saveOrderId(String orderId);
}
