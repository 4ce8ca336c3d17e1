/*
 * Listens to the quote ViewPager. When a page becomes selected, it has the activity rebuild its
 * action buttons for that position and then offers the first interstitial with argument 7. Scroll
 * progress and scroll-state changes are ignored.
 */
package app.quotesview.actions;

import androidx.viewpager.widget.ViewPager;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

public class QuotePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivityQuotesDetails activity;

    public QuotePageChangeListener(ActivityQuotesDetails activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.setupActionButtons(position);
         activity.adManager.showFirstInterstitial(7);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
