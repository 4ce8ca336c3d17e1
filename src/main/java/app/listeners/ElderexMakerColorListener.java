package app.listeners;

import android.content.DialogInterface;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

// Applies the chosen color to the elderex text
public class ElderexMakerColorListener implements g3.a_2 {
    public final ElderexMakerActivity activity;

    public ElderexMakerColorListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Stored on the activity first, so later readers of activity.color get the same value as
        // the text.
        activity.color = selectedColor;
        activity.elderexText.setTextColor(activity.color);
    }
}
