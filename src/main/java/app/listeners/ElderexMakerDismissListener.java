/*
 * Built like ElderexMakerCancelListener: the activity argument is not kept, and a click on the
 * dialog changes nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

public class ElderexMakerDismissListener implements DialogInterface.OnClickListener {
    public ElderexMakerDismissListener(ElderexMakerActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action on click.
    }
}
