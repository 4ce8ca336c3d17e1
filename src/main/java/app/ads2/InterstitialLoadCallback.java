/*
 * Load callback for the third interstitial slot. On success it stores the ad in
 * AdManager.thirdInterstitial and attaches a ThirdInterstitialCallback, which holds this object to
 * reach the manager and index. On failure it nulls the field so no earlier ad stays stored.
 */
package app.ads2;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager adManager;
    public final int index;

    public InterstitialLoadCallback(AdManager adManager, int index) {
        this.adManager = adManager;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.i("AdNetwork", loadAdError.getMessage());
        adManager.thirdInterstitial = null;
        Log.d("AdNetwork", "Failed load AdMob Interstitial Ad");
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.thirdInterstitial = ad;
        ad.setFullScreenContentCallback(new ThirdInterstitialCallback(this));
        Log.i("AdNetwork", "onAdLoaded");
    }
}
