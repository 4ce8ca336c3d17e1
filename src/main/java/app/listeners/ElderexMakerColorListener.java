/*
 * Handles the color picker's confirm click. It stores selectedColor in the activity's shared color
 * field and then sets elderexText's text color from that field. The background listeners write the
 * same field, so it holds whichever choice came last.
 */
package app.listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

// Applies the chosen color to the elderex text
public class ElderexMakerColorListener implements ColorPickerClickListener {
    public final ElderexMakerActivity activity;

    public ElderexMakerColorListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.color = selectedColor;
        activity.elderexText.setTextColor(activity.color);
    }
}
