/*
 * Click handler for the rating dialog's rate button: it writes NOT_RATE_APP through
 * DatabaseHelper, dismisses ratingDialog and then opens the listing through AdUtils.
 */
package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.MainActivity;

import app.ads2.AdUtils;
import app.database.DatabaseHelper;

/** "Rate": opens the store page and stores NOT_RATE_APP, as the app has been rated. */
public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DatabaseHelper databaseHelper;

    public RateAppClickListener(MainActivity activity, DatabaseHelper databaseHelper) {
        this.activity = activity;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void onClick(View v) {
        // Written first, before leaving for the store, so the dialog is not offered again even if
        // the user never comes back.
        databaseHelper.setNotRateApp();
        activity.ratingDialog.dismiss();
        AdUtils.openStoreListing(activity);
    }
}
