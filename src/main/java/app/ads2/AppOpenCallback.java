/*
 * Full-screen callback for an app-open ad. It keeps AppOpenManager's static isShowingAd flag in
 * step with the ad on screen, and on dismissal it drops the spent ad and requests the next one
 * through manager.loadAd.
 */
package app.ads2;

import com.obveno.shayarikidiaryhindi.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Static flag shared across instances. onAdFailedToShowFullScreenContent leaves it unchanged.
        AppOpenManager.isShowingAd = true;
    }

}
