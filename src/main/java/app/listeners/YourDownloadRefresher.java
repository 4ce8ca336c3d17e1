/*
 * A Runnable that turns on YourDownloadActivity's swipe-refresh spinner and then calls
 * loadDownloads, so the spinner is already on when loading starts.
 */
package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.YourDownloadActivity;

public class YourDownloadRefresher implements Runnable {
    public final YourDownloadActivity activity;

    public YourDownloadRefresher(YourDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(true);
        activity.loadDownloads();
    }
}
