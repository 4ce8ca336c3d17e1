package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

// Applies the chosen color as background and hides the background image
public class ElderexMakerBackgroundListener implements g3.a_2 {
    public final ElderexMakerActivity activity;

    public ElderexMakerBackgroundListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.color = selectedColor;
        // Hidden with INVISIBLE, so the image keeps its layout space while the color is set on
        // backgroundView.
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.backgroundView.setBackgroundColor(activity.color);
    }



}
