/*
 * Writes the switch's new state through the activity's PrefsHelper.
 */
package listeners;

import android.widget.CompoundButton;

import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

/** Saves the notification switch as "true" or "false" under notifications in status_app. */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NotificationSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change, and PrefsHelper commits at once, so the stored value matches the
        // last flip.
        activity.prefs.setValue("notifications", String.valueOf(isChecked));
    }
}
