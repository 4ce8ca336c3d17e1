/*
 * Asks for read and write external storage permissions when the dialog button is pressed,
 * reporting under the adapter's permissionRequestCode; the adapter's context must be an Activity,
 * since it is cast to one.
 */
package app.quotes;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import androidx.core.app.ActivityCompat;

public class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final QuoteAdapter adapter;

    public StoragePermissionListener(QuoteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions((Activity) this.adapter.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.adapter.permissionRequestCode);
    }
}
