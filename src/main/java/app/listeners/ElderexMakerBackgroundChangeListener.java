package app.listeners;

import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;
import com.flask.colorpicker.OnColorSelectedListener;

// Applies the chosen color as background and hides the background image
public class ElderexMakerBackgroundChangeListener implements OnColorSelectedListener {
    public final ElderexMakerActivity activity;

    public ElderexMakerBackgroundChangeListener(ElderexMakerActivity elderexMakerActivity) {
        this.activity = elderexMakerActivity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.color = color;
        // Same steps as ElderexMakerBackgroundListener. The image stays INVISIBLE, keeping its
        // layout space, until other code shows it.
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.backgroundView.setBackgroundColor(activity.color);
    }



}
