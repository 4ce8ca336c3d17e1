package app.ads2;

import android.util.Log;

/**
 * Fills or clears AdManager.thirdInterstitial. The index is used only to pass on to
 * ThirdInterstitialCallback.
 */
public class InterstitialLoadCallback extends h4.b_2 {

    public final AdManager adManager;
    public final int index;

    public InterstitialLoadCallback(AdManager adManager, int index) {
        this.adManager = adManager;
        this.index = index;
    }

    @Override
    public void a(y3.j_2 loadAdError) {
        // Handle the error.
        Log.i("AdNetwork", loadAdError.b);
        adManager.thirdInterstitial = null;
        Log.d("AdNetwork", "Failed load AdMob Interstitial Ad");
    }

    @Override
    public void b(h4.a_2 ad) {
        // The slot is set before the callback is attached, so the callback's clearing of the slot
        // applies to this ad.
        adManager.thirdInterstitial = ad;
        ad.b(new ThirdInterstitialCallback(this));
        Log.i("AdNetwork", "onAdLoaded");
    }
}
