/*
 * Stand-in for the game's native code (a Robolectric shadow): it answers the native handlers of
 * GooglePlayBillingBinding by logging each call under the tag GameNative.
 */
package org.cocos2dx.lib;

import android.util.Log;

import org.cocos2dx.cpp.GooglePlayBillingBinding;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayBillingBinding.class)
public class GameNative {

    private static final String TAG = "GameNative";

    @Implementation
    protected static void onPurchased(String productId) {
        Log.i(TAG, "onPurchased " + productId);
    }

    @Implementation
    protected static void onProductRequestFailure(String productId, String msg) {
        Log.i(TAG, "onProductRequestFailure " + productId + " " + msg);
    }

    @Implementation
    protected static void onFailure(String msg) {
        Log.i(TAG, "onFailure " + msg);
    }

    @Implementation
    protected static void onCanceled(String productId) {
        Log.i(TAG, "onCanceled " + productId);
    }

    @Implementation
    protected static void onResponse() {
        Log.i(TAG, "onResponse");
    }
}
