/*
 * Dialog button handler that writes the rating opt-out through DatabaseHelper, closes ratingDialog
 * and, if exit is true, finishes MainActivity.
 */
package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.MainActivity;

import app.database.DatabaseHelper;

/** "Never": stores NOT_RATE_APP so back no longer asks, then leaves as back meant to. */
public class NeverRateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DatabaseHelper databaseHelper;
    /**
     * Decides whether the click also ends the activity.
     */
    public final boolean exit;

    public NeverRateClickListener(MainActivity activity, DatabaseHelper databaseHelper, boolean exit) {
        this.activity = activity;
        this.databaseHelper = databaseHelper;
        this.exit = exit;
    }

    @Override
    public void onClick(View v) {
        // The preference is written before the dialog closes and the activity may finish, so the
        // choice is kept even when the app exits.
        databaseHelper.setNotRateApp();
        activity.ratingDialog.dismiss();
        if (exit) {
            activity.finish();
        }
    }
}
