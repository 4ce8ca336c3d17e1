/*
 * Creates an AdView on the manager's activity, sizes it from the container, attaches the
 * visibility listener, records it in manager.bannerAd and swaps it into manager.bannerContainer
 * before requesting the ad built by AdUtils.buildAdRequest.
 */
package app.ads2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obveno.shayarikidiaryhindi.R;

/**
 * Posted by AdManager.loadBanner once the container is laid out: puts an adaptive banner as wide as
 * the container into it, hidden again by BannerVisibilityListener if it fails to load.
 */
public class BannerLoader implements Runnable {
    public final AdManager manager;

    public BannerLoader(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdView adView = new AdView(manager.activity);
        adView.setAdUnitId(manager.activity.getString(R.string.banner_home_footer));
        float density = manager.activity.getResources().getDisplayMetrics().density;
        // The adaptive size takes a width in dp, so the pixel width is divided by density: a 1080
        // px container at density 3.0 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(manager.activity,
                (int) (manager.bannerContainer.getWidth() / density)));
        adView.setAdListener(new BannerVisibilityListener(manager));
        manager.bannerAd = adView;
        // Any earlier banner is removed first, so the container only ever holds the newest AdView.
        manager.bannerContainer.removeAllViews();
        manager.bannerContainer.addView(adView);
        adView.loadAd(AdUtils.buildAdRequest(manager.activity));
    }
}
