/*
 * Shows a vertical list of items fetched page by page from a remote API. onCreate binds an adapter
 * over earnList and asks for the first page only when a network connection is found. After that, a
 * scroll listener asks for the next page each time the last item is on screen and the progress bar
 * is hidden. loadEarnMoney hands each response to EarnMoneyCallback and moves the page field
 * forward. A floating button scrolls back to the top and hides while the user scrolls down.
 */
package com.obveno.shayarikidiaryhindi.more;


import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elderex.adapters.EarnImageAdapter;

import network.ApiClient;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;


import helpers.EarnMoneyCallback;
import utils.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

import models.EarnMoneyItem;

import network.NetworkUtils;

import app.ads2.AdUtils;
import app.ads2.GridSpacingDecoration;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

public class EarnMoneyActivity extends AppCompatActivity {

    public TextView emptyView;
    public RecyclerView recyclerView;
    public EarnImageAdapter adapter;
    public ProgressBar progressBar;
    public List<EarnMoneyItem> earnList;
    public FloatingActionButton fabHome;

    public ActionBar actionBar;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Number of the next page to request, starting at 1. loadEarnMoney reads it and then
     * increments it.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_money);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.strEarnMoney));


        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        fabHome = findViewById(R.id.fabHome);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.progress_bar);

        recyclerView = findViewById(R.id.recyclerView);
        // One vertical column with a 4 dp GridSpacingDecoration. isLastItemDisplaying casts the
        // layout manager back to LinearLayoutManager, so it must stay a LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, AdUtils.dpToPx(this, 4), true));
        recyclerView.setHasFixedSize(true);

        earnList = new ArrayList<>();
        // The adapter gets the same earnList instance that this activity holds in its field.
        adapter = new EarnImageAdapter(this, earnList);
        recyclerView.setAdapter(adapter);

        // With no connection no request is sent and only a toast is shown, so the list starts
        // empty.
        if (NetworkUtils.isConnected(EarnMoneyActivity.this)) {
            loadEarnMoney();
        } else {
            Toast.makeText(EarnMoneyActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to position 0, the first item.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // This runs after the first load call and also when offline. The scroll listener below
        // starts no load while the bar stays visible.
        progressBar.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // dy > 0 means the content moved up as the user scrolls down, so the button hides.
                // Any upward scroll shows it again, and dy == 0 leaves it unchanged.
                if (dy > 0) {
                    if (fabHome.isShown()) {
                        fabHome.hide();
                    }
                } else if (dy < 0) {
                    if (!fabHome.isShown()) {
                        fabHome.show();
                    }

                }
                // Runs on every scroll event, including dy == 0. While a page is loading the
                // progress bar shows, so no second request is started.
                if (isLastItemDisplaying(recyclerView) && progressBar.getVisibility() != View.VISIBLE) {
                    loadEarnMoney();
                }
            }
        });
    }

    /**
     * False for an empty adapter. Otherwise true only when the last visible position is valid and
     * equals ScrollUtils.getPosition(recyclerView, 1).
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // With no items there is nothing to reach the end of, so the method returns false before
        // it queries the layout manager.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == ScrollUtils.getPosition(recyclerView, 1))
                return true;
        }
        return false;
    }

    /**
     * The page counter advances as soon as the request is sent, so repeated calls ask for 1, 2, 3
     * and so on. EarnMoneyCallback steps it back when the request fails.
     */
    public final void loadEarnMoney() {

        // Stores the current number before the increment, so page 3 sends 3 and leaves 4 for the
        // next call.
        int page_no = page;
        progressBar.setVisibility(View.VISIBLE);

        // The request is enqueued and runs asynchronously, so page is incremented before any
        // response comes back.
        ApiClient.getInstance().getApiService().fetchEarnMoney(page_no).enqueue(new EarnMoneyCallback(this));

        page++;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            // Builds an intent for the parent activity declared for this one. The flags bring an
            // existing instance of that parent to the front instead of stacking a new one, and
            // finish() removes this screen.
            Intent intent = NavUtils.getParentActivityIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
