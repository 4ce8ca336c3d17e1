/*
 * Holds the MainActivity and, on a click, calls completeUpdate on its appUpdateManager.
 */
package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.MainActivity;

/** The snackbar's "Install": completes the downloaded flexible update. */
public class CompleteUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // completeUpdate installs the already downloaded update and restarts the app, so it only
        // has effect once the download has finished.
        activity.appUpdateManager.completeUpdate();
    }
}
