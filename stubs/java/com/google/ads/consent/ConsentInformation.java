// Stand-in for the legacy Consent SDK's ConsentInformation (not served here): nothing here asks the
// user for consent, so the status is the one a fresh install has, UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Always UNKNOWN here, while the SDK returns the saved status.
     */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
