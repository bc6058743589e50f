/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: called members only. Loads answer
 * on the main thread after the call returns; a non-empty unit id gets an ad, an empty one fails.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Shows its media content as a plain block. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        setBackgroundColor(mediaContent == null ? Color.TRANSPARENT : Color.rgb(33, 150, 243));
    }
}
