// Stand-in for the QuadFlask colour picker's dialog builder (not served here): a dialog with a row of
// colour swatches; a tap selects a colour, OK hands the selected colour on.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * In this stub the dialog holds only a row of eight fixed swatches, with no colour wheel or
 * lightness and alpha sliders as in the QuadFlask builder, so only these eight colours can be
 * picked.
 */
public class ColorPickerDialogBuilder {
    public static final int[] SWATCHES = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN};
    private final AlertDialog.Builder builder;
    private final LinearLayout swatches;
    private int selectedColor;
    private OnColorSelectedListener selectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        swatches = new LinearLayout(context);
        for (final int color : SWATCHES) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (selectedListener != null) {
                        selectedListener.onColorSelected(color);
                    }
                }
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1f));
        }
        builder.setView(swatches);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * Here the colour is only stored, as the one OK reports if no swatch is tapped, and no swatch
     * is marked, while the library sets its wheel to this colour.
     */
    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, allColors());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }

    private static Integer[] allColors() {
        Integer[] colors = new Integer[SWATCHES.length];
        for (int i = 0; i < SWATCHES.length; i++) {
            colors[i] = SWATCHES[i];
        }
        return colors;
    }
}
