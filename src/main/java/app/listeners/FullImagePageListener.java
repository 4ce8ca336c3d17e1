/*
 * Keeps FullImageActivity.position equal to the page the ViewPager selects. The delete and share
 * listeners use that value as their index into imageFiles; scroll callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;

public class FullImagePageListener implements ViewPager.OnPageChangeListener {
    public final FullImageActivity activity;

    public FullImagePageListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentPosition) {
        activity.position = currentPosition;
        System.out.println("Current position==" + activity.position);
        // Prints the position and the file path to standard output on each page change.
        System.out.println("Path==" + activity.imageFiles.get(activity.position).getPath());

    }
}
