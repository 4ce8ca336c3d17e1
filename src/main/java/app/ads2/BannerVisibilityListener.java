package app.ads2;

import android.view.View;

/**
 * Any error reported through c hides the whole container, so no empty banner space is left on
 * screen.
 */
public class BannerVisibilityListener extends y3.b_2 {

    public final AdManager manager;

    public BannerVisibilityListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void c(y3.j_2 adError) {
        // GONE rather than INVISIBLE, so the layout gives the space back to the other views.
        manager.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void e() {
        // Make sure the banner placeholder is visible (it may have been hidden by a previous failed ad request).
        manager.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
    }

    @Override
    public void S() {
    }

    @Override
    public void g() {
    }

}
