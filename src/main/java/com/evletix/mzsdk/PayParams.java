/*
 * Holds one purchase as seven values fixed at construction, which the game hands to the channel's
 * pay call. Nothing is checked, so nulls and any price pass through. YeshenTest shows that
 * productId, productName and extension come back in PayResult on success.
 */
package com.evletix.mzsdk;

/**
 * A purchase, made by the game.
 */
public class PayParams {
    private final String productId;
    private final String productName;
    private final String productDesc;
    /**
     * In YeshenTest a price of 6.9 reaches the platform as order coin 6, so the fraction is lost
     * there.
     */
    private final double price;
    private final String orderID;
    private final String payNotifyUrl;
    private final String extension;

    public PayParams(String productId, String productName, String productDesc, double price,
            String orderID, String payNotifyUrl, String extension) {
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;
        this.orderID = orderID;
        this.payNotifyUrl = payNotifyUrl;
        this.extension = extension;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public String getExtension() {
        return extension;
    }
}
