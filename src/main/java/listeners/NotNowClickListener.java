/*
 * Dialog button handler that dismisses whichever dialog invokes it, so one instance can serve any
 * dialog.
 */
package listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

/** "Not Now" closes the update dialog. */
public class NotNowClickListener implements DialogInterface.OnClickListener {

    public NotNowClickListener(SettingsActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
