/*
 * Dialog button handler that closes MainActivity's ratingDialog and, if built with exit true,
 * finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.MainActivity;

/** "Later": stores nothing, so the next back asks again; leaves as back meant to. */
public class LaterRateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Decides whether the click also ends the activity.
     */
    public final boolean exit;

    public LaterRateClickListener(MainActivity activity, boolean exit) {
        this.activity = activity;
        this.exit = exit;
    }

    @Override
    public void onClick(View v) {
        activity.ratingDialog.dismiss();
        if (exit) {
            activity.finish();
        }
    }
}
