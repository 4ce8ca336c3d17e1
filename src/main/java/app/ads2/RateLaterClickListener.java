/*
 * Click handler that adds seven days and one launch to the stored totals, then closes the dialog;
 * ExtraTimeStore.prefs must already be set.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

public class RateLaterClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public RateLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ExtraTimeStore.addExtraDays(7);
        ExtraTimeStore.addExtraLaunches(1);

        dialog.dismiss();
    }

}
