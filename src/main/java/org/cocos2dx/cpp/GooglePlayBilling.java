/*
 * Wraps the Play Billing client for one-time in-app products named by the SKU list given at
 * construction. Work goes through run(), which queues it until the client is connected; on the
 * first successful setup the SKU details are fetched, and queued work runs once they arrive.
 * Purchase results from the billing flow and from queryPurchased() both pass through
 * processPurchased, which records purchased products and reports each product id to the
 * PurchasedListener. consumeAsync(String) consumes only a purchase recorded there and forgets it
 * on success.
 */
package org.cocos2dx.cpp;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayBilling implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    /**
     * Receives the results of processPurchased: onResponse comes first for each billing response,
     * followed by the calls for that response.
     */
    interface PurchasedListener {
        void onPurchased(String productId);

        void onCanceled(String productId);

        void onProductRequestFailure(String productId, String errorMsg);

        void onFailure(String errorMsg);

        void onResponse();
    }

    /**
     * Set only by a successful setup and cleared on disconnect; it decides whether run() executes
     * a task now or queues it.
     */
    private boolean mIsConnected;
    /**
     * Tasks waiting for a connection; runActions() runs them in order and then clears the list.
     */
    private List<Runnable> mActions = new ArrayList<>();
    private BillingClient mClient;
    private List<String> mSkuList;
    /**
     * Null until the first successful details query; once it is set, a later reconnect skips the
     * query.
     */
    private Map<String, SkuDetails> mId2SkuDetails;
    /**
     * Maps each product id to its purchased Purchase; processPurchased fills it, and each
     * successful consume removes one entry.
     */
    private Map<String, Purchase> mId2Purchase;

    private PurchasedListener mOnPurchased;

    public GooglePlayBilling(String[] skuList) {
        mSkuList = Arrays.asList(skuList);
        mId2Purchase = new HashMap<>();
        // This object receives purchase updates from billing flows, and the connection starts
        // right away.
        mClient = BillingClient.newBuilder(AppActivity.getContext()).setListener(this).enablePendingPurchases().build();
        mClient.startConnection(this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        processPurchased(billingResult, list);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        // On a failed setup the queue is kept and waits for a later successful connection.
        if (code != BillingClient.BillingResponseCode.OK) return;
        mIsConnected = true;
        if (mId2SkuDetails != null) {
            runActions();
            return;
        }
        // On the first connection, queued tasks wait for the details to arrive, because purchase()
        // looks products up in the details map.
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(mSkuList).setType(BillingClient.SkuType.INAPP);
        mClient.querySkuDetailsAsync(params.build(), this);
    }

    @Override
    public void onBillingServiceDisconnected() {
        mIsConnected = false;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        int code = billingResult.getResponseCode();
        // A failed query leaves the map null and the queue untouched.
        if (code != BillingClient.BillingResponseCode.OK) return;
        mId2SkuDetails = new HashMap<>();
        for (SkuDetails details : list) {
            mId2SkuDetails.put(details.getSku(), details);
        }
        runActions();
    }

    /**
     * Each call made while disconnected asks the client to connect again and adds the task to the
     * queue.
     */
    void run(Runnable task) {
        if (mIsConnected) {
            task.run();
        } else {
            mClient.startConnection(this);
            mActions.add(task);
        }
    }

    void runActions() {
        for (Runnable action : mActions) {
            action.run();
        }
        mActions.clear();
    }

    /**
     * Unknown product ids are ignored without any callback; the result of a launched flow arrives
     * in onPurchasesUpdated.
     */
    public void purchase(String productId) {
        run(new Runnable() {
            @Override
            public void run() {
                if (!mId2SkuDetails.containsKey(productId)) return;
                SkuDetails details = mId2SkuDetails.get(productId);
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                mClient.launchBillingFlow(AppActivity.getInstance(), params);
            }
        });
    }

    private void consumeAsync(Purchase purchase, final ConsumeResponseListener listener) {
        run(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchase.getPurchaseToken());
                mClient.consumeAsync(builder.build(), listener);
            }
        });
    }

    /**
     * With no recorded purchase, the listener gets ERROR and a null token at once, on the calling
     * thread; on OK the record is removed, so a second consume of the same id also gets ERROR.
     */
    public void consumeAsync(final String productId, final ConsumeResponseListener listener) {
        if (!mId2Purchase.containsKey(productId)) {
            listener.onConsumeResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null);
            return;
        }
        Purchase purchase = mId2Purchase.get(productId);
        consumeAsync(purchase, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mId2Purchase.remove(productId);
                }
                listener.onConsumeResponse(billingResult, s);
            }
        });
    }

    public void setOnPurchasedListener(PurchasedListener listener) {
        mOnPurchased = listener;
    }

    public void queryPurchased() {
        run(new Runnable() {
            @Override
            public void run() {
                // Owned purchases take the same path as new ones, so restored products also
                // trigger onPurchased and become consumable.
                mClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        processPurchased(billingResult, list);
                    }
                });
            }
        });
    }

    /**
     * 处理在线购买的商品
     *
     * @param billingResult
     * @param list
     */
    void processPurchased(final BillingResult billingResult, List<Purchase> list) {
        if (mOnPurchased != null)
            mOnPurchased.onResponse();
        // On a non-OK code with purchases, each product id of each purchase gets onCanceled if the
        // user canceled and onProductRequestFailure otherwise; with a null or empty list, only
        // onFailure is called.
        final int code = billingResult.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            if (list != null && list.size() > 0) {
                processPurchases(list, new ProductConsumer() {
                    @Override
                    public void accept(String s) {
                        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                            mOnPurchased.onCanceled(s);
                        } else {
                            mOnPurchased.onProductRequestFailure(s, billingResult.toString());
                        }
                    }
                });
            } else {
                mOnPurchased.onFailure(billingResult.getDebugMessage());
            }
        } else {
            // Pending purchases are skipped; a purchase with several product ids maps each id to
            // the same Purchase and reports each one.
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    for (String id : purchase.getSkus()) {
                        mId2Purchase.put(id, purchase);
                        mOnPurchased.onPurchased(id);
                    }
                }
            }
        }
    }

    /**
     * Called once for each product id handed out by processPurchases.
     */
    interface ProductConsumer {
        void accept(String id);
    }

    /**
     * Flattens the purchases into their product ids and passes them on in list order.
     */
    void processPurchases(List<Purchase> list, ProductConsumer consumer) {
        for (Purchase purchase : list) {
            for (String id : purchase.getSkus()) {
                consumer.accept(id);
            }
        }
    }
}
