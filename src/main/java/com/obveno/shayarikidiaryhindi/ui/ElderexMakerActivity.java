/*
 * Shows one quote on a background and lets the user restyle it through two colour-picker dialogs.
 * onCreate looks up the background view, background image and quote text view once and keeps them
 * in public fields, so the picker listeners, which each receive this activity, can reach them. The
 * lookups run before the click handlers are set, so the fields are filled by the time any dialog
 * listener runs. Each button tap builds a new dialog, and both dialogs are seeded from the shared
 * color field.
 */
package com.obveno.shayarikidiaryhindi.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.obveno.shayarikidiaryhindi.R;

import app.listeners.ElderexMakerBackgroundChangeListener;
import app.listeners.ElderexMakerBackgroundListener;
import app.listeners.ElderexMakerCancelListener;
import app.listeners.ElderexMakerColorChangeListener;
import app.listeners.ElderexMakerColorListener;
import app.listeners.ElderexMakerDismissListener;

/**
 * The quote maker: the quote from the "quote" extra on a background image; the text colour and a
 * plain background colour are picked in the colour-picker dialog.
 */
public class ElderexMakerActivity extends AppCompatActivity {
    /**
     * Starting colour of both pickers, white until something changes it; the text dialog and the
     * background dialog read this same field.
     */
    public int color = Color.WHITE;
    public View backgroundView;
    public ImageView backgroundImage;
    public TextView elderexText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elderex_maker);
        backgroundView = findViewById(R.id.maker_background);
        backgroundImage = findViewById(R.id.maker_background_image);
        elderexText = findViewById(R.id.elderexText);
        // A missing quote extra gives null here, so the text view starts empty.
        elderexText.setText(getIntent().getStringExtra("quote"));
        findViewById(R.id.maker_text_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so initialColor reads color as it stands at
                // that moment.
                ColorPickerDialogBuilder.with(ElderexMakerActivity.this)
                        .setTitle("Text color")
                        .initialColor(color)
                        .setOnColorSelectedListener(new ElderexMakerColorChangeListener(ElderexMakerActivity.this))
                        .setPositiveButton("ok", new ElderexMakerColorListener(ElderexMakerActivity.this))
                        .setNegativeButton("cancel", new ElderexMakerCancelListener(ElderexMakerActivity.this))
                        .build()
                        .show();
            }
        });
        // Same dialog shape as the text one but with background listeners; it also starts from
        // color, not from the current background.
        findViewById(R.id.maker_background_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder.with(ElderexMakerActivity.this)
                        .setTitle("Background color")
                        .initialColor(color)
                        .setOnColorSelectedListener(new ElderexMakerBackgroundChangeListener(ElderexMakerActivity.this))
                        .setPositiveButton("ok", new ElderexMakerBackgroundListener(ElderexMakerActivity.this))
                        .setNegativeButton("cancel", new ElderexMakerDismissListener(ElderexMakerActivity.this))
                        .build()
                        .show();
            }
        });
    }
}
