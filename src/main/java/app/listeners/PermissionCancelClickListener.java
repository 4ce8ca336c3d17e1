/*
 * Negative-button handler for a MainActivity dialog that dismisses it and does nothing more.
 */
package app.listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.MainActivity;

/** Closes the permission dialog without asking. */
public class PermissionCancelClickListener implements DialogInterface.OnClickListener {

    public PermissionCancelClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No permission request follows this click.
        dialog.dismiss();
    }
}
