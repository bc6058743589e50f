/*
 * Stand-in for the Play Billing client: no Play Store billing service runs here. Called members only;
 * each answer comes on the main thread after the call returns, and the store takes no payment.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    /** The purchases that the store holds. Only tests put any here. */
    static final List<Purchase> heldPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers OK without connecting, unlike the real client, which binds to the Play Store billing
     * service and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** The flow starts, and the user leaves it unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        // No purchase screen opens here: the listener always gets USER_CANCELED with null
        // purchases, while the real client shows the Play purchase flow.
        post(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "no payment made for " + sku), null));
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        post(() -> responseListener.onQueryPurchasesResponse(
                result(BillingResponseCode.OK, ""), new ArrayList<>(heldPurchases)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        post(() -> {
            boolean held = heldPurchases.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
            responseListener.onConsumeResponse(result(held ? BillingResponseCode.OK : BillingResponseCode.ERROR,
                    held ? "" : "no purchase holds this token"), token);
        });
    }

    private static BillingResult result(int code, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debugMessage).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
