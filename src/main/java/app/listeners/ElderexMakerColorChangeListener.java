package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;
import com.flask.colorpicker.OnColorSelectedListener;

// Applies the chosen color to the elderex text
public class ElderexMakerColorChangeListener implements OnColorSelectedListener {

    public final ElderexMakerActivity activity;

    public ElderexMakerColorChangeListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void onColorSelected(int color) {
        // Same effect as ElderexMakerColorListener, for callbacks that pass only the color.
        activity.color = color;
        activity.elderexText.setTextColor(activity.color);
    }




}
