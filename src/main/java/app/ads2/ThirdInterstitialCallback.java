package app.ads2;

import android.util.Log;

/**
 * Callback attached to an ad in the third slot by InterstitialLoadCallback.
 */
public class ThirdInterstitialCallback extends y3.i_2 {

    public final InterstitialLoadCallback holder;

    public ThirdInterstitialCallback(InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        this.holder.adManager.loadFirstInterstitial(this.holder.index);

    }

    @Override
    public void b(y3.a_2 adError) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public void c() {
        // This empties the third slot. Only a new load through InterstitialLoadCallback fills it
        // again.
        this.holder.adManager.thirdInterstitial = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
