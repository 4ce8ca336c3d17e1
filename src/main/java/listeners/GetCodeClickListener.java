/*
 * Click handler that keeps the settings activity only to pass it to AdUtils.openStoreListing on
 * each click.
 */
package listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

import app.ads2.AdUtils;

/** The about dialog's button opens the app's store page. */
public class GetCodeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public GetCodeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdUtils.openStoreListing(activity);
    }
}
