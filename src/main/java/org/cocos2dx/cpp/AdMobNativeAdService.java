/*
 * Shows one AdMob native ad in an overlay on the activity's content view, prefetching ads from a
 * prioritized list of unit ids. load() requests every unit up to the current floor index at once,
 * and the request callbacks keep only the ad from the lowest index seen so far, lowering the floor
 * to it. show() binds the held ad to the view and sizes and positions it on the UI thread, then
 * calls load() to prefetch the next ad, while hide() only hides the view. _nativeAd is the newest
 * loaded ad and _shownNativeAd the one bound to the view, and an ad is destroyed only once it is
 * neither.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import tiles.piano.anime.music.tiles.R;

public class AdMobNativeAdService {

    private static final String LOG_TAG = "AdMobNativeAdService";

    private NativeAdView nativeAdView = null;
    private NativeAd _nativeAd = null;
    private NativeAd _shownNativeAd = null;
    private ArrayList<String> _nativeUnitIds;
    /**
     * Highest unit index still requested; a lower index means higher priority, and each accepted
     * ad narrows later rounds to indexes at or below its own.
     */
    private int _eCPMFloor = -1;
    /**
     * Set by load() and cleared by the first success, discard or failure callback, not after every
     * request of a round has answered.
     */
    private boolean isLoading;
    private Activity activity;
    private boolean isShowing;

    public AdMobNativeAdService(Activity activity) {
        this.activity = activity;
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout is attached to the content root at once and kept hidden until show() is
        // called.
        View view = activity.getLayoutInflater().inflate(R.layout.ad_unified, content, true);
        nativeAdView = view.findViewById(R.id.unified_ad_view);
        nativeAdView.setVisibility(View.GONE);
        _nativeUnitIds = new JsonReader().readUnitIdFromJson(activity, "native");
        // Starting at the last index makes the first load() request every unit; on an empty list
        // the floor is -1 and no request is sent.
        _eCPMFloor = _nativeUnitIds.size() - 1;
    }

    private NativeAd getAvailableNativeAd() {
        return _nativeAd;
    }

    public void load() {
        if (isLoading) {
            return;
        }

        // Example with three ids and floor 2: indexes 0, 1 and 2 are requested; if 1 answers first
        // it is kept and the floor becomes 1, a later answer from 2 is destroyed, and one from 0
        // replaces it and sets the floor to 0, so the next load() requests only index 0.
        for (int i = 0; i <= _eCPMFloor; i++) {
            request(i);
        }

        isLoading = true;
    }

    private void request(final int index) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, _nativeUnitIds.get(index));
        builder.forNativeAd(
                nativeAd -> {
                    // if cpm floor index is set
                    if (_eCPMFloor != -1 && index > _eCPMFloor) {
                        Log.d(LOG_TAG, "not received : index : " + index + " _eCPMNativeIndex : " + _eCPMFloor);
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // A discarded ad still ends the loading state, so load() can start a new
                        // round.
                        isLoading = false;
                        return;
                    }

                    // The previously held ad is destroyed before being replaced unless it is the
                    // one bound to the view; show() destroys that one when it binds another.
                    if (_nativeAd != _shownNativeAd) {
                        tryDestroyNativeAd();
                    }
                    Log.d(LOG_TAG, "received : index : " + index + " _eCPMNativeIndex : " + _eCPMFloor);
                    _nativeAd = nativeAd;
                    _eCPMFloor = index;
                    isLoading = false;
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, "onAdFailedToLoad " + loadAdError);
                isLoading = false;
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Returns 1 when an ad was handed to the UI thread and 0 when one is already showing or none
     * has loaded; after hide(), it rebinds the same ad if no newer one arrived.
     */
    public int show(float normalizeHeight, boolean fullWidth) {
        if (isShowing) {
            return 0;
        }
        final NativeAd nativeAd = getAvailableNativeAd();
        if (nativeAd == null) {
            return 0;
        }

        // The flag and fields change on the calling thread before the UI work runs, so a second
        // show() returns 0 at once.
        isShowing = true;
        final NativeAd previousAd = _shownNativeAd;
        _shownNativeAd = nativeAd;
        activity.runOnUiThread(()->{
            // The old ad is destroyed on the UI thread, just before the view is rebound to the new
            // one.
            if (previousAd != null && previousAd != nativeAd) {
                previousAd.destroy();
            }
            populateUnifiedNativeAdView(nativeAd, nativeAdView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Size size = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
            float aspectRatio = nativeAd.getMediaContent().getAspectRatio();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nativeAdView.getLayoutParams();
            int width = 0;
            int height = 0;
            // Only landscape media, with a ratio above 1, gets a size; otherwise width and height
            // stay 0. On a 1080-pixel-wide screen with ratio 1.91, fullWidth gives 648 wide and
            // 648/1.91+150 = 489 high, and otherwise 1080-90 = 990 wide and 990/1.91+150 = 668
            // high.
            if (aspectRatio > 1) {
                width = fullWidth ? (int) (size.getWidth() * 0.6) : size.getWidth() - size.getWidth() / 12;
                height = (int) (width / aspectRatio) + 150;
            }
            layoutParams.width = width;
            layoutParams.height = height;
            // normalizeHeight is a fraction of the screen height: 0.1 on a 2340-pixel screen gives
            // a 284-pixel bottom margin. The left margin centers the ad, 45 pixels for 990 of
            // 1080.
            layoutParams.bottomMargin = (int) (size.getHeight() * normalizeHeight) + 50;
            layoutParams.leftMargin = (size.getWidth() - width) / 2;
            nativeAdView.setLayoutParams(layoutParams);
            nativeAdView.setVisibility(View.VISIBLE);
        });

        // Prefetches the next ad while this one shows; the shown ad is still in _nativeAd, so the
        // next arrival does not destroy it.
        load();
        return 1;
    }

    public void hide() {
        if (!isShowing) {
            return;
        }

        // Both ads stay alive and only the view is hidden, so show() can bind the same ad again.
        isShowing = false;
        activity.runOnUiThread(()-> nativeAdView.setVisibility(View.GONE));
    }

    /**
     * Destroys the held ad and clears it; the request callback calls this only when the held ad is
     * not the one on screen.
     */
    private void tryDestroyNativeAd() {
        if (_nativeAd == null) {
            return;
        }

        _nativeAd.destroy();
        _nativeAd = null;
    }

    /**
     * Registers each asset view with the ad view and then fills it; setNativeAd comes last, after
     * every asset is in place.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body or call to action becomes INVISIBLE and keeps its space in the layout,
        // while a missing icon below becomes GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
}
