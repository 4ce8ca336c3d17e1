/*
 * Click handler that holds a single dialog and dismisses it on any click of the view it is
 * attached to.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

/** Closes the about dialog. */
public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(SettingsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
