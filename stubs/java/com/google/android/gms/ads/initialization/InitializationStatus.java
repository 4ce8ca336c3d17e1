// Stand-in for Google Mobile Ads' initialisation status (not served here): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
