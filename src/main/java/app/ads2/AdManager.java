/*
 * Runs a banner slot and interstitial ads for one Activity. Each load method builds a request
 * through AdUtils.buildAdRequest and passes a load callback that stores the ad in its field and
 * attaches a full-screen callback. That callback clears the field once the ad shows and loads a
 * replacement when it is dismissed. The show methods count calls and display a loaded ad only on
 * every arg-th call.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.obveno.shayarikidiaryhindi.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    public final Activity activity;

    public InterstitialAd firstInterstitial;
    public InterstitialAd secondInterstitial;
    public InterstitialAd thirdInterstitial;

    /**
     * These counters start at 1 and are reset to 1 after each display, so the first display
     * happens on call number arg.
     */
    public int firstCounter = 1;
    public int secondCounter = 1;
    public int thirdCounter = 1;

    public FrameLayout bannerContainer;
    public AdView bannerAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The match is exact and case-sensitive, and a null appName also finishes the Activity.
     */
    public void finishIfNotAllowed(String appName) {
        if (!"Vidcraze".equals(appName)) {
            activity.finish();
        }
    }

    public void loadBanner() {
        bannerContainer = activity.findViewById(R.id.admob_banner_view_container);
        // post queues the loader on the UI thread, so it runs after the current layout pass rather
        // than at once; it receives this manager so it can reach the banner fields.
        bannerContainer.post(new BannerLoader(this));
    }

    public void loadFirstInterstitial(final int arg) {

        String adUnitId = "YOUR_AD_UNIT_ID";

        InterstitialAd.load(this.activity, adUnitId, AdUtils.buildAdRequest(this.activity), new FirstLoadCallback(this, arg));

    }

    public void loadSecondInterstitial(final int arg) {

        String adUnitId = "YOUR_AD_UNIT_ID";

        InterstitialAd.load(this.activity, adUnitId, AdUtils.buildAdRequest(this.activity), new SecondLoadCallback(this, arg));

    }

    /**
     * Example with arg 3 and a loaded ad: calls one and two raise the counter to 2 and 3, call
     * three shows the ad and resets it to 1. While no ad is loaded, the counter does not advance.
     */
    public void showFirstInterstitial(final int arg) {
        if (firstInterstitial != null) {
            if (firstCounter == arg) {
                firstInterstitial.show(activity);
                firstCounter = 1;
            } else {
                firstCounter = firstCounter + 1;
            }
        }
    }

    public void showSecondInterstitial(final int arg) {
        if (secondInterstitial != null) {

            if (secondCounter == arg) {

                secondInterstitial.show(activity);
                secondCounter = 1;

            } else {
                secondCounter = secondCounter + 1;
            }

        }
    }


    static class FirstLoadCallback extends InterstitialAdLoadCallback {

        final AdManager manager;
        final int index;

        FirstLoadCallback(AdManager manager, int index) {
            this.manager = manager;
            this.index = index;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error.
            Log.i("AdNetwork", loadAdError.getMessage());
            // With the field null, showFirstInterstitial does nothing until a later load succeeds.
            manager.firstInterstitial = null;
            Log.d("AdNetwork", "Failed load AdMob Interstitial Ad");
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            manager.firstInterstitial = ad;
            // The full-screen callback keeps this load callback so it can reach the manager and
            // the original index when it reloads.
            ad.setFullScreenContentCallback(new FirstInterstitialCallback(this));
            Log.i("AdNetwork", "onAdLoaded");
        }
    }

    static class SecondLoadCallback extends InterstitialAdLoadCallback {

        final AdManager manager;
        final int index;

        SecondLoadCallback(AdManager manager, int index) {
            this.manager = manager;
            this.index = index;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error.
            Log.i("AdNetwork", loadAdError.getMessage());
            manager.secondInterstitial = null;
            Log.d("AdNetwork", "Failed load AdMob Interstitial Ad");
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            manager.secondInterstitial = ad;
            ad.setFullScreenContentCallback(new SecondInterstitialCallback(this));
            Log.i("AdNetwork", "onAdLoaded");
        }
    }

}
