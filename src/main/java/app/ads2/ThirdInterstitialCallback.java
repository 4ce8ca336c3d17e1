/*
 * Full-screen callback for the third interstitial slot. When the ad appears, it clears
 * AdManager.thirdInterstitial. On dismissal it calls loadFirstInterstitial with the stored index,
 * so the next ad fills the first slot.
 */
package app.ads2;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ThirdInterstitialCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback holder;

    public ThirdInterstitialCallback(InterstitialLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.holder.adManager.loadFirstInterstitial(this.holder.index);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdNetwork", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.holder.adManager.thirdInterstitial = null;
        Log.d("AdNetwork", "The ad was shown.");
    }
}
