// Part of the Google Mobile Ads stand-in (not served here): what an interstitial and an app-open ad
// share. A blank ad: show() reports it shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing without a callback, and reports shown then dismissed at once, while the SDK
     * displays an ad.
     */
    public void show(Activity activity) {
        if (callback == null) {
            return;
        }
        final FullScreenContentCallback shown = callback;
        shown.onAdShowedFullScreenContent();
        post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
