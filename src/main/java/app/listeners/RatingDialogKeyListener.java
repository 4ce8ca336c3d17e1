/*
 * Key listener for the rating dialog that acts only on the release of the back key.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obveno.shayarikidiaryhindi.MainActivity;

/** Back on the rating dialog closes it and, when asked to, the app. */
public class RatingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;
    public final boolean exit;

    public RatingDialogKeyListener(MainActivity activity, boolean exit) {
        this.activity = activity;
        this.exit = exit;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every other key, and the ACTION_DOWN of a back press, returns false so the dialog
        // handles it as usual; acting only on ACTION_UP keeps one press from being handled twice.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.dismiss();
        if (exit) {
            activity.finish();
        }
        // Returning true consumes the event, so the default back handling does not also run.
        return true;
    }
}
