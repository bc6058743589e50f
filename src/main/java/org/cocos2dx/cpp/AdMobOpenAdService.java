/*
 * Prefetches an app open ad from several unit ids and shows it when the main game activity comes
 * to the foreground. fetchAd() starts one load per unit, each with its own callback that keeps the
 * first ad to arrive and after that only ads from lower indexes, tracked in the floor. Activity
 * lifecycle callbacks show the ad on the first resume of that activity, and later only when it
 * returns after more than OPENAD_WAITING_SEC seconds stopped. A dismissed ad or a failure to show
 * starts a new round of loads. The constructor loads nothing, so fetchAd() must run before an ad
 * can be shown.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import java.util.ArrayList;

/**
 * Prefetches App Open Ads.
 */
public class AdMobOpenAdService implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AdMobOpenAdService_";
    /**
     * Compared with getLocalClassName() of each resumed or stopped activity, so only this one
     * activity drives the ad logic.
     */
    private static final String MY_ACTIVITY_CLASS_NAME = "org.cocos2dx.cpp.AppActivity";
    private static final float OPENAD_WAITING_SEC = 15.0f;

    private final MyApplication myApplication;
    /**
     * Static, so the first-resume rule and the showing guard below are shared by every instance in
     * the process.
     */
    private static boolean firstShowedOpenAd;
    private static boolean isShowingAd;
    private AppOpenAd appOpenAd = null;

    private ArrayList<String> _openUnitIds;
    private ArrayList<AppOpenAdLoadCallback> callbacks;
    /**
     * Index of the unit whose ad is held; a lower index wins, and -1 means nothing is held.
     */
    private int _eCPMFloor = -1;
    /**
     * Milliseconds of the main activity's last stop; 0 means no stop is waiting to be followed by
     * a show.
     */
    private long enter_background_time = 0;

    /**
     * Constructor.
     *
     * @param myApplication the application class for registering lifecycle handlers
     */
    public AdMobOpenAdService(MyApplication myApplication, ArrayList<String> openUnitIds) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        _openUnitIds = openUnitIds;
        initCallbacks();
    }

    /**
     * Builds one callback per unit index, once, so each load reports which unit it came from.
     */
    private void initCallbacks() {
        callbacks = new ArrayList<>();
        for (int i = 0; i < _openUnitIds.size(); i++) {
            final int index = i;
            AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Example with units 0, 1 and 2: if 2 arrives first it is kept because nothing
                    // is held, then 0 replaces it and sets the floor to 0, and a later 1 is
                    // dropped because 1 > 0.
                    if (appOpenAd != null && index > _eCPMFloor) {
                        Log.d(LOG_TAG, "Not Received : index : " + index + " _eCPMNativeIndex : " + _eCPMFloor);
                        return;
                    }

                    Log.d(LOG_TAG, "Received : index : " + index + " _eCPMNativeIndex : " + _eCPMFloor);
                    appOpenAd = ad;
                    _eCPMFloor = index;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(LOG_TAG, "onAppOpenAdFailedToLoad : " + loadAdError.getMessage());
                }
            };
            callbacks.add(callback);
        }
    }

    private AppOpenAdLoadCallback getCallback(int index){
        return callbacks.get(index);
    }

    public void fetchAd() {
        // Drops any held ad and resets the floor before requesting every unit, so each round
        // starts from an empty slot.
        _eCPMFloor = -1;
        appOpenAd = null;
        for (int i = 0; i < _openUnitIds.size(); i++) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(myApplication, _openUnitIds.get(i), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, getCallback(i));
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable(@NonNull final Activity activity) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || appOpenAd == null) {
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        // Showing is marked only in onAdShowedFullScreenContent; after a dismissal or a failure to
        // show, fetchAd() also clears the held ad and the floor.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;

                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };


        Log.d(LOG_TAG, "showAdIfAvailable :  " + activity.getLocalClassName());
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);
    }

    private void saveEnterBackgroundTime() {
        enter_background_time = System.currentTimeMillis();
        Log.d(LOG_TAG, "enter_background_time :  " + enter_background_time);
    }

    private boolean canShowOpenAd() {
        // Example: a stop at t and a resume 16 s later gives 16000 > 15000 ms, so this is true; at
        // exactly 15 s it is false.
        if ((System.currentTimeMillis() - enter_background_time) > (OPENAD_WAITING_SEC * 1000)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity.getLocalClassName().equals(MY_ACTIVITY_CLASS_NAME)) {
            // The first resume counts as shown even when no ad has loaded yet, so every later show
            // needs a stop followed by the waiting period.
            if (!firstShowedOpenAd) {
                showAdIfAvailable(activity);
                firstShowedOpenAd = true;
            } else {
                // The stop time is reset before showing, so further resumes without a new stop
                // don't show again.
                if (enter_background_time > 0 && canShowOpenAd()) {
                    enter_background_time = 0;
                    showAdIfAvailable(activity);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity.getLocalClassName().equals(MY_ACTIVITY_CLASS_NAME)) {
            Log.d(LOG_TAG, "onActivityStopped");
            saveEnterBackgroundTime();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
