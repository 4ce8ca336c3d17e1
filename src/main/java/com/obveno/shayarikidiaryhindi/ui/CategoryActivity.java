/*
 * Shows every category in a two-column grid fetched as a single list. The first load is posted
 * from onCreate, and pull-to-refresh repeats it. Both call loadCategories, which empties
 * categories, POSTs to the categories endpoint and parses the reply into that list. A new
 * CategoryAdapter is then built with this activity as its click listener. A tap queues a
 * CategoryRequest carrying the category id and opens CategoriesViewActivity with the extras that
 * screen reads.
 */
package com.obveno.shayarikidiaryhindi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdManager;
import app.ads2.AdUtils;

import app.listeners.CategoryErrorListener;
import app.listeners.CategoryRequest;
import app.listeners.CategoryResponseListener;

import app.elderex.adapters.CategoryAdapter;

import network.NetworkUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.obveno.shayarikidiaryhindi.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Category;

/**
 * Category grid. A tap opens CategoriesViewActivity for that category. Unlike the elderex screens,
 * this list is fully reloaded on refresh.
 */
public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener, SwipeRefreshLayout.OnRefreshListener{

    public static final int initialIndex = 0;

    public RecyclerView recyclerView;
    /**
     * Stays null until the first successful parse, which is why loadCategories and the response
     * handler check for null before notifying.
     */
    public CategoryAdapter categoryAdapter;

    public LinearLayout noConnectionLayout;
    public ActionBar actionBar;

    public AdManager adManager;

    /**
     * Shared by reference with each CategoryAdapter built in loadCategories; onItemClick indexes
     * it by the tapped adapter position.
     */
    public List<Category> categories;
    public SwipeRefreshLayout swipeRefresh;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get the ActionBar here to configure the way it behaves.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.title_categories));

        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        adManager  = new AdManager(this);
        adManager.loadBanner();
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);

        recyclerView = findViewById(R.id.rec_cat);
        // Two columns with no spacing decoration. No adapter is set here; the first one arrives
        // with the first parsed response, so the grid is empty until then.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        recyclerView.setHasFixedSize(true);

        categories = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Runs on the main thread after onCreate returns. Online, it starts loadCategories;
        // offline, it shows the no-connection layout and stops the spinner.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                if( NetworkUtils.isOnline(CategoryActivity.this)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.INVISIBLE);
                    // refreshing recycler view
                    swipeRefresh.setRefreshing(true);

                    loadCategories();
                }else{
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }
            }
        });

    }


    @Override
    public void onItemClick(int position) {
        // categories holds exactly the rows the current adapter shows, so the tapped position maps
        // straight to a Category.
        Category selectedCategory = categories.get(position);
        int categoryId = selectedCategory.getId();

        // Queued on a freshly created request queue, and the screen is opened without waiting for
        // it; its outcome goes to CategoryResponseListener or CategoryErrorListener.
        CategoryRequest categoryRequest = new CategoryRequest(
                CategoryActivity.this,
                Request.Method.POST,
                "https://api.example/app/admin/ViewApi.php?apicall=categoryview",
                new CategoryResponseListener(CategoryActivity.this),
                new CategoryErrorListener(CategoryActivity.this),
                categoryId
        );

        Volley.newRequestQueue(CategoryActivity.this).add(categoryRequest);

        Intent intent = new Intent(this, CategoriesViewActivity.class);

        Category category = categories.get(position);

        // These keys and types must match what CategoriesViewActivity.onCreate reads: an int "id"
        // and the strings "imageurl" and "catname".
        intent.putExtra("id",category.getId());
        intent.putExtra("imageurl", category.getUrl());
        intent.putExtra("catname",category.getName());
        startActivity(intent);
        // Requested after startActivity, so the new screen is already launching when the
        // interstitial is asked for.
        adManager.showFirstInterstitial(3);

    }

    /**
     * Only the Up arrow is handled. It reuses an existing parent instance through the reorder and
     * single-top flags, then finishes; other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent = NavUtils.getParentActivityIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public void onRefresh() {
        if( NetworkUtils.isOnline(CategoryActivity.this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            // refreshing recycler view
            swipeRefresh.setRefreshing(true);

            loadCategories();

        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

        }
    }

    /**
     * Can run again while an earlier request is pending. Each response appends to the same list,
     * so two overlapping loads would both add their rows.
     */
    public final void loadCategories(){

        swipeRefresh.setRefreshing(true);
        // Cleared before the request is sent, so the list stays empty until the response is
        // parsed, or stays partly filled if parsing fails. The adapter is told, so no old tile
        // stays on screen.
        categories.clear();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
        // POST with no body parameters. The reply is read as a string and parsed as a JSON array
        // in onResponse.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/app/admin/fetch_categories.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the raw response under the tag "CategoryActivity" before parsing.
                        Log.i("CategoryActivity",response.toString());
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for(int i=0; i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);


                                // Each object needs an int "id" and string "name" and "url". A bad
                                // row throws, which stops the loop, keeps the rows added so far
                                // and skips building a new adapter. Any older adapter still holds
                                // this list, so the notify below shows the partial list.
                                categories.add(new Category(object.getInt("id"),
                                        object.getString("name"),
                                        object.getString("url")));

                            }
                            // A new adapter is built on each successful parse; itemClickListener has
                            // to be set again every time, or taps on the new adapter go nowhere.
                            categoryAdapter = new CategoryAdapter(CategoryActivity.this, categories);
                            recyclerView.setAdapter(categoryAdapter);
                            categoryAdapter.itemClickListener = CategoryActivity.this;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CategoryActivity.this, "Error"+e, Toast.LENGTH_SHORT).show();
                        }

                        // Reached after success and after a parse failure alike, so the spinner
                        // stops in both cases.
                        swipeRefresh.setRefreshing(false);
                        if (categoryAdapter != null) {
                            categoryAdapter.notifyDataSetChanged();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // In Volley, NoConnectionError is a subclass of NetworkError. The first
                        // branch excludes it so that it reaches its own message further down.
                        String msg=null;
                        swipeRefresh.setRefreshing(false);

                        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                            msg = getString(R.string.strVolleyError1);
                        }
                        else if (error instanceof ServerError) {
                            msg = getString(R.string.strVolleyError2);
                        }
                        else if (error instanceof AuthFailureError) {
                            msg = getString(R.string.strVolleyError3);
                        }
                        else if (error instanceof ParseError) {
                            msg = getString(R.string.strVolleyError4);
                        }
                        else if (error instanceof NoConnectionError) {
                            msg = getString(R.string.strVolleyError5);
                        }
                        else if (error instanceof TimeoutError) {
                            msg = getString(R.string.strVolleyError6);
                        }
                        else {
                            // For any other error type the spinner is already off, and no toast is
                            // shown.
                            return;
                        }

                        Toast.makeText(CategoryActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });


        // A new request queue is created for each call rather than kept in a field.
        Volley.newRequestQueue(this).add(stringRequest);

    }

}
