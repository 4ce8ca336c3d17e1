/*
 * Dialog button handler that ignores which dialog and button called it and passes its activity to
 * AdUtils.openStoreListing.
 */
package listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

import app.ads2.AdUtils;

/** "Update" opens the app's store page. */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public UpdateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdUtils.openStoreListing(activity);
    }
}
