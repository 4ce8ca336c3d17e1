/*
 * Shows a swipeable pager of image files handed over in the launching intent, opening at a given
 * index, with buttons to delete, share, share to WhatsApp and close. The page-change and click
 * handling lives in separate listener objects. Each one receives this activity and works through
 * its public fields, such as viewPager, imageFiles and position.
 */
package com.obveno.shayarikidiaryhindi.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;


import app.listeners.FullImageBackListener;
import app.listeners.FullImageDeleteListener;
import app.listeners.FullImagePageListener;
import app.listeners.FullImageShareListener;
import listeners.FullImageWhatsappShareListener;
import app.elderex.adapters.FullImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class FullImageActivity extends AppCompatActivity  {
    public ViewPager viewPager;
    public ArrayList<File> imageFiles;
    public FullImagePagerAdapter pagerAdapter;
    public FloatingActionButton deleteFab, shareFab, whatsappFab;
    public ImageView closeButton;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        viewPager = findViewById(R.id.vp_view);
        deleteFab = findViewById(R.id.imDelete);
        shareFab = findViewById(R.id.imShare);
        whatsappFab = findViewById(R.id.imWhatsappShare);
        closeButton = findViewById(R.id.im_close);
        // The intent extras supply "imageList", a serialized ArrayList of File, and "pos", which
        // defaults to 0. With no extras at all, imageFiles stays null and position stays 0 when
        // the adapter is built.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageFiles = (ArrayList<File>) bundle.getSerializable("imageList");
            position = bundle.getInt("pos", 0);
            String image = bundle.getString("image");
        }
        pagerAdapter = new FullImagePagerAdapter(this, imageFiles, this);

        //set adapter for viewpager
        viewPager.setAdapter(pagerAdapter);

        //set viewpager current item
        viewPager.setCurrentItem(position);

        //set onpagechangelistener
        viewPager.setOnPageChangeListener(new FullImagePageListener(this));
        deleteFab.setOnClickListener(new FullImageDeleteListener(this));
        shareFab.setOnClickListener(new FullImageShareListener(this));
        whatsappFab.setOnClickListener(new FullImageWhatsappShareListener(this));
        closeButton.setOnClickListener(new FullImageBackListener(this));
    }


}
