package com.android.billingclient.api;

/** For tests alone: puts a paid purchase into the billing stand-in's store, and reads it. */
public final class TestStore {
    private TestStore() {
    }

    public static void holdPurchase(String purchaseToken, String productId) {
        BillingClient.heldPurchases.add(new Purchase(purchaseToken, productId));
    }

    public static boolean holds(String purchaseToken) {
        return BillingClient.heldPurchases.stream().anyMatch(p -> p.getPurchaseToken().equals(purchaseToken));
    }
}
