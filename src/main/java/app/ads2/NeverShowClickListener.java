/*
 * Click handler that stores the "dontshowagain" flag through the shared ExtraTimeStore editor and
 * closes the dialog; without an editor, only the dialog closes.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

public class NeverShowClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public NeverShowClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (ExtraTimeStore.prefsEditor != null) {
            ExtraTimeStore.prefsEditor.putBoolean("dontshowagain", true);
            ExtraTimeStore.prefsEditor.commit();
        }
        dialog.dismiss();
    }

}
