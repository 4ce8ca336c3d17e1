/*
 * Negative-button handler for a dialog that only dismisses it.
 */
package app.elderex.adapters;

import android.content.DialogInterface;

/** Closes the storage-permission dialog without asking. */
public class PermissionDialogCancelListener implements DialogInterface.OnClickListener {

    public PermissionDialogCancelListener(QuotesAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else happens, so no permission request is made.
        dialog.dismiss();
    }
}
