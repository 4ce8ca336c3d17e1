/*
 * Positive-button handler that starts the system request for READ_EXTERNAL_STORAGE from
 * MainActivity.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.obveno.shayarikidiaryhindi.MainActivity;

/** Asks for the storage permission once the user has read why it is needed. */
public class PermissionOkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer comes back to MainActivity's onRequestPermissionsResult under
        // activity.permissionRequestCode, which must match the code that method checks.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, activity.permissionRequestCode);
    }
}
