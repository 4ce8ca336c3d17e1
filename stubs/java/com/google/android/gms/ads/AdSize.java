// Stand-in for Google Mobile Ads' AdSize (not served here): the blank banners have no size to keep.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Ignores the width, unlike the SDK.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
