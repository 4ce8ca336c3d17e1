/*
 * A dialog click handler for ElderexMakerActivity that keeps no reference to the activity and does
 * nothing on click.
 */
package app.listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

public class ElderexMakerCancelListener implements DialogInterface.OnClickListener {
    public ElderexMakerCancelListener(ElderexMakerActivity elderexMakerActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action on click.
    }
}
