/*
 * Forwards any click on its view to FullImageActivity.onBackPressed, so the tap takes the same
 * path as the system back action.
 */
package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;

public class FullImageBackListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public FullImageBackListener(FullImageActivity fullImageActivity) {
        this.activity = fullImageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
