/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: called members only. Loads answer
 * on the main thread after the call returns; a non-empty unit id gets an ad, an empty one fails.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    private String headline;
    private String body;
    private String callToAction;
    private Image icon;
    private MediaContent mediaContent;

    /** Landscape media is 16:9 wide; any other choice is square. */
    public NativeAd(String adUnitId, NativeAdOptions options) {
        headline = "Ad of " + adUnitId;
        body = "A stand-in native ad";
        callToAction = "Install";
        icon = new Image(new ColorDrawable(Color.rgb(255, 152, 0)));
        boolean landscape = options != null
                && options.getMediaAspectRatio() == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE;
        mediaContent = new MediaContent(landscape ? 16f / 9f : 1f);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Releases the ad: its assets are gone. */
    public void destroy() {
        headline = null;
        body = null;
        callToAction = null;
        icon = null;
        mediaContent = null;
    }
}
