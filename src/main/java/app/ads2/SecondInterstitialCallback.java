/*
 * Full-screen callback for the second interstitial slot. When the ad appears, it clears
 * AdManager.secondInterstitial so the same ad is not shown twice. On dismissal it loads a
 * replacement using the index kept by its load callback.
 */
package app.ads2;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondInterstitialCallback extends FullScreenContentCallback {

    public final AdManager.SecondLoadCallback holder;

    public SecondInterstitialCallback(AdManager.SecondLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.manager.loadSecondInterstitial(holder.index);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        holder.manager.secondInterstitial = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
