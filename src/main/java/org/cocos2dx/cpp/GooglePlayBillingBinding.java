/*
 * Connects a GooglePlayBilling instance to native code. init builds it from a comma-separated id
 * list and registers a listener whose five callbacks each post a Runnable to the GL thread through
 * AppActivity, where the matching native method runs. purchase and queryPurchased pass calls to
 * the instance and do nothing until init has run. After each reported purchase, the product is
 * consumed asynchronously.
 */
package org.cocos2dx.cpp;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class GooglePlayBillingBinding {
    /**
     * Single shared instance; stays null until init runs, and each later init call replaces it.
     */
    private static GooglePlayBilling gGpb;

    public static void init(String productIds) {
        // split keeps surrounding spaces, so "a, b" yields "a" and " b"; a null argument throws
        // here.
        gGpb = new GooglePlayBilling(productIds.split(","));
        gGpb.setOnPurchasedListener(new GooglePlayBilling.PurchasedListener() {
            @Override
            public void onPurchased(final String productId) {
                // The native handler runs later on the GL thread, not on the thread that invoked
                // the listener.
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayBillingBinding.onPurchased(productId);
                    }
                });

                // Consumption starts right after posting, without waiting for the native handler;
                // its result is ignored, so a failed consume goes unreported.
                gGpb.consumeAsync(productId, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String s) {

                    }
                });
            }

            @Override
            public void onProductRequestFailure(final String productId, final String msg) {
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayBillingBinding.onProductRequestFailure(productId, msg);
                    }
                });
            }

            @Override
            public void onCanceled(final String productId) {
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayBillingBinding.onCanceled(productId);
                    }
                });
            }

            @Override
            public void onFailure(final String msg) {
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayBillingBinding.onFailure(msg);
                    }
                });
            }

            @Override
            public void onResponse() {
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayBillingBinding.onResponse();
                    }
                });
            }
        });
    }

    public static void purchase(String productId) {
        // Calls made before init are dropped silently.
        if (gGpb == null) return;
        gGpb.purchase(productId);
    }

    public static void queryPurchased() {
        if (gGpb == null) return;
        gGpb.queryPurchased();
    }

    /**
     * Implemented in the native library; this class calls these only from Runnables posted to the
     * GL thread.
     */
    public static native void onPurchased(String productId);

    public static native void onProductRequestFailure(String productId, String msg);

    public static native void onFailure(String msg);

    public static native void onCanceled(String productId);

    public static native void onResponse();
}
