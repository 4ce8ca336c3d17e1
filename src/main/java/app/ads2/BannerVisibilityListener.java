package app.ads2;

import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Any error reported through onAdFailedToLoad hides the whole container, so no empty banner space is left on
 * screen.
 */
public class BannerVisibilityListener extends AdListener {

    public final AdManager manager;

    public BannerVisibilityListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // GONE rather than INVISIBLE, so the layout gives the space back to the other views.
        manager.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Make sure the banner placeholder is visible (it may have been hidden by a previous failed ad request).
        manager.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

}
