/*
 * Stand-in for the Play Billing client: no Play Store billing service runs here. Called members only;
 * each answer comes on the main thread after the call returns, and the store takes no payment.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
