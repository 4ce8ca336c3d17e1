/*
 * Runs when OK is pressed on the permission dialog and requests read and write storage access for
 * the adapter's activity under the adapter's request code, so the result reaches that activity's
 * permission callback.
 */
package app.elderex.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

public class PermissionDialogOkListener implements DialogInterface.OnClickListener {

    public final QuotesAdapter owner;

    public PermissionDialogOkListener(QuotesAdapter quotesAdapter) {
        this.owner = quotesAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.requestPermissions((Activity) owner.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, owner.permissionRequestCode);
    }
}
