/*
 * Handles the color picker's confirm click for ElderexMakerActivity. The selected color goes into
 * the activity's shared color field first and is then painted on backgroundView.
 * ElderexMakerColorListener writes the same field, so the field holds whichever choice came last.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

// Applies the chosen color as background and hides the background image
public class ElderexMakerBackgroundListener implements ColorPickerClickListener {
    public final ElderexMakerActivity activity;

    public ElderexMakerBackgroundListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.color = selectedColor;
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.backgroundView.setBackgroundColor(activity.color);
    }



}
