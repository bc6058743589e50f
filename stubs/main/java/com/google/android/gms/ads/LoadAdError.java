/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: called members only. Loads answer
 * on the main thread after the call returns; a non-empty unit id gets an ad, an empty one fails.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
