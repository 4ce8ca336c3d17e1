package app.ads2;

import com.obveno.shayarikidiaryhindi.utils.AppOpenManager;

public class AppOpenCallback extends y3.i_2 {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // The ad object and the static flag are reset before loadAd, so a finished ad is never
        // reused.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(y3.a_2 adError) {

    }

    @Override
    public void c() {
        // Static flag shared across instances. b leaves it unchanged.
        AppOpenManager.isShowingAd = true;
    }

}
