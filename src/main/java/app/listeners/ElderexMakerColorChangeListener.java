package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

// Applies the chosen color to the elderex text
public class ElderexMakerColorChangeListener implements f3.e_2 {

    public final ElderexMakerActivity activity;

    public ElderexMakerColorChangeListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void a(int color) {
        // Same effect as ElderexMakerColorListener, for callbacks that pass only the color.
        activity.color = color;
        activity.elderexText.setTextColor(activity.color);
    }




}
