/*
 * Stand-in for the Play Billing client: no Play Store billing service runs here. Called members only;
 * each answer comes on the main thread after the call returns, and the store takes no payment.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
