/*
 * Shows quote categories fetched from a server in a two-column grid, with pull-to-refresh.
 * onCreate sets up the toolbar, ads and views, then posts a connectivity check that calls
 * loadCategories; onRefresh repeats that same check. loadCategories clears the shared categories
 * list, POSTs a request, parses the JSON array reply into Category objects and sets a new
 * CategoryAdapter on the grid. A tap reads the category at that position from the same list, sends
 * a view-count request, opens CategoriesTextViewActivity with the category's id, image URL and
 * name, and then asks for an interstitial ad.
 */
package com.obveno.shayarikidiaryhindi.ui;


import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.obveno.shayarikidiaryhindi.R;



import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;

import app.ads2.AdManager;
import app.ads2.AdUtils;

import app.elderex.adapters.CategoryAdapter;

import network.NetworkUtils;

import models.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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

public class ElderexCategoryActivity extends AppCompatActivity
    implements CategoryAdapter.OnCategoryClickListener, SwipeRefreshLayout.OnRefreshListener  {
  public RecyclerView recyclerView;
  /**
   * Filled only by the success callback of loadCategories and read by position in onItemClick, so
   * its order must match what the adapter shows.
   */
  public List<Category> categories;
  /**
   * Null until the first successful parse and replaced by a new instance on each one, which is why
   * every notify call checks it for null first.
   */
  public CategoryAdapter adapter;
  public ActionBar actionBar;
  public LinearLayout noConnectionLayout;
  public TextView emptyView;
  public SwipeRefreshLayout swipeRefresh;

  public AdManager adManager;


  public static final int defaultIndex = 0 ;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_elderex_category);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_orange);
    actionBar.setTitle(Html.fromHtml("<font color='#FF5722'>Quotes Categories</font>"));
    AdUtils.setStatusBarColor(this, R.color.grey_5);
    AdUtils.setLightStatusBar(this);
    adManager = new AdManager(this);
    adManager.loadBanner();
    adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
    adManager.loadFirstInterstitial(1);
    adManager.loadSecondInterstitial(1);

    noConnectionLayout = findViewById(R.id.lyt_no_connection);
    emptyView = findViewById(R.id.empty_view);
    recyclerView = findViewById(R.id.rec_cat);
    // Two columns, which matches the two-column grid on the downloads screen.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setHasFixedSize(true);
    categories = new ArrayList<>();
    swipeRefresh = findViewById(R.id.swipe_container);
    swipeRefresh.setOnRefreshListener(this);
    swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
        android.R.color.holo_green_dark,
        android.R.color.holo_orange_dark,
        android.R.color.holo_blue_dark);
    // Posting defers the first check until the refresh view is attached, so the spinner turned on
    // inside the runnable is actually drawn.
    swipeRefresh.post(new Runnable() {
      @Override
      public void run() {
        if (NetworkUtils.isNetworkAvailable(ElderexCategoryActivity.this)) {
          recyclerView.setVisibility(View.VISIBLE);
          // INVISIBLE keeps the offline panel's space in the layout, while the grid in the other
          // branch is removed entirely with GONE.
          noConnectionLayout.setVisibility(View.INVISIBLE);
          swipeRefresh.setRefreshing(true);
          loadCategories();
        }else {
          noConnectionLayout.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
          swipeRefresh.setRefreshing(false);
        }

      }
    });



  }



  public final void loadCategories(){
    // Clearing the list and notifying the old adapter first empties the grid during loading, so an
    // adapter is never left holding a list whose size changed without being told.
    swipeRefresh.setRefreshing(true);
    categories.clear();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    // The first listener receives the response body. The second receives
    // any error.
    Request request = new StringRequest(Request.Method.POST, "https://songskalyrics.com/app/sayarikidayari/admin/fetch_categories.php", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        // The full response body is logged before parsing, so a malformed reply can still be
        // inspected.
        Log.i("ElderexCategoryActivity", response.toString());

        try{
          //converting response to json oject
          JSONArray array = new JSONArray(response);

          //traversing through all the object
          for(int i =0; i < array.length(); i++){

            //getting category object from json array
            JSONObject categoryJson = array.getJSONObject(i);

            //adding the category to category list
            categories.add(new Category(
                categoryJson.getInt("id"),
                categoryJson.getString("name"),
                categoryJson.getString("url")
            ));
          }
          // An empty array swaps the grid for the empty view.
          if(categories.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
          }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
          }
          //creating adapter object and setting it to recyclerview
          adapter = new CategoryAdapter(ElderexCategoryActivity.this, categories);
          recyclerView.setAdapter(adapter);
          adapter.itemClickListener = ElderexCategoryActivity.this;


        }catch (JSONException e){
          // On a parse error only a toast is shown; the list may hold a partial result, and the
          // notify below still runs on whichever adapter exists.
          e.printStackTrace();
          Toast.makeText(ElderexCategoryActivity.this, "Error"+e, Toast.LENGTH_SHORT).show();
        }
        // The spinner stops on both the success and the parse-error paths.
        swipeRefresh.setRefreshing(false);
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // The spinner stops first, so it also ends for error types that match none of the branches
        // below and show no message.
        swipeRefresh.setRefreshing(false);
        String errorMsg = "";

        // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here to
        // reach its own message further down.
        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
          errorMsg = getString(R.string.strVolleyError1);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
          errorMsg = getString(R.string.strVolleyError2);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
          errorMsg = getString(R.string.strVolleyError3);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
          errorMsg = getString(R.string.strVolleyError4);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
          errorMsg = getString(R.string.strVolleyError5);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
          errorMsg = getString(R.string.strVolleyError6);
          Toast.makeText(ElderexCategoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
      }
    });

    // 10 s timeout, one retry, backoff multiplier 1
    request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
    // Each load builds a new request queue rather than sharing one.
    Volley.newRequestQueue(ElderexCategoryActivity.this).add(request);
  }

  @Override
  public void onItemClick(int position) {
    // position must be a valid index into categories, which holds the list shown by the current
    // adapter.
    int CatId =categories.get(position).getId();
    // The view-count request is sent and not awaited; navigation below goes ahead whatever its
    // result.
    CountRequest viewRequest = new CountRequest(this, Request.Method.POST, "https://songskalyrics.com/app/sayarikidayari/admin/ViewApi.php?apicall=categoryview", new CountResponseListener(this), new CountErrorListener(this), CatId);
    Volley.newRequestQueue(this).add(viewRequest);
    Intent intent = new Intent(ElderexCategoryActivity.this, CategoriesTextViewActivity.class);
    Category category = categories.get(position);
    // These three extra keys are the contract with the next screen.
    intent.putExtra("id", category.getId());
    intent.putExtra("imageurl", category.getUrl());
    intent.putExtra("catname", category.getName());
    startActivity(intent);

    // The interstitial is requested after the next activity has been started.
    adManager.showFirstInterstitial(3);
  }


  @Override
  public void onRefresh() {
    // Mirrors the runnable posted in onCreate, so a change to the offline handling belongs in both
    // places.
    if (NetworkUtils.isNetworkAvailable(this)) {
      recyclerView.setVisibility(View.VISIBLE);
      noConnectionLayout.setVisibility(View.INVISIBLE);
      swipeRefresh.setRefreshing(true);
      loadCategories();
    } else {
      noConnectionLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      swipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The returned intent is used without a null check, so this screen relies on a parent
        // activity declared in the manifest.
        Intent upIntent =  NavUtils.getParentActivityIntent(this);
        // single top, brought to front and reorder to front
        upIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(upIntent);
        // Finishing removes this screen, so Back from the parent does not return here.
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }




}
