/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: called members only. Loads answer
 * on the main thread after the call returns; a non-empty unit id gets an ad, an empty one fails.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
