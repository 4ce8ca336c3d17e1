/*
 * Click handler that opens the store page for ExtraTimeStore.packageName, adds 90 days and one
 * launch to the stored totals, and closes the dialog.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateNowClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public RateNowClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // If startActivity throws, the totals are not changed and the dialog stays open.
        ExtraTimeStore.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ExtraTimeStore.packageName)));
        ExtraTimeStore.addExtraDays(90);
        ExtraTimeStore.addExtraLaunches(1);


        dialog.dismiss();
    }

}
