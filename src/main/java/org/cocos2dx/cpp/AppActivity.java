/*
 * Hosts the game and, when created, stores itself and one native ad service in static fields and
 * starts that ad loading. This lets the static methods that native code calls show and hide the
 * ad.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private static AppActivity sInstance;
    private static AdMobNativeAdService sNativeAdService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        sNativeAdService = new AdMobNativeAdService(this);
        sNativeAdService.load();
    }

    public static AppActivity getInstance() {
        return sInstance;
    }

    /**
     * Called from native code through JNI, like the methods of GooglePlayBillingBinding.
     */
    public static int showNativeAd(float normalizeHeight, boolean fullWidth) {
        // Callable only after onCreate has set the service.
        return sNativeAdService.show(normalizeHeight, fullWidth);
    }

    public static void hideNativeAd() {
        sNativeAdService.hide();
    }
}
