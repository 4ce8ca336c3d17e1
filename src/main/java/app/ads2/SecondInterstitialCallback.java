package app.ads2;

import android.util.Log;

/**
 * Callback attached to an ad in the second slot by SecondLoadCallback.
 */
public class SecondInterstitialCallback extends y3.i_2 {

    public final AdManager.SecondLoadCallback holder;

    public SecondInterstitialCallback(AdManager.SecondLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.manager.loadFirstInterstitial(holder.index);

    }

    @Override
    public void b(y3.a_2 adError) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Clearing the slot makes showSecondInterstitial skip until a new ad is assigned.
        holder.manager.secondInterstitial = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
