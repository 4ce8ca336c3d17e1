/*
 * Shows one category's elderex as a two-column image grid that grows by one server page per load.
 * onCreate reads the category from the intent extras, sets up ads, the spaced grid, its
 * ImagesAdapter and the swipe spinner, then posts InitialLoadRunnable. The initial load,
 * pull-to-refresh and scrolling to the end call loadNextPage, which queues a Volley POST for
 * currentPage and advances it. addShayarisFromJson appends the parsed rows to the list the adapter
 * shares. While the spinner is on, the scroll listener queues no further page.
 */
package com.obveno.shayarikidiaryhindi.ui;

import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.ScrollUtils;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.ads2.GridSpacingDecoration;

import app.listeners.CategoriesErrorListener;
import app.listeners.CategoriesRequest;
import app.listeners.CategoriesResponseListener;

import app.elderex.adapters.ImagesAdapter;

import network.NetworkUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-column image grid of one category's elderex, appended a page at a time on scroll or
 * pull-to-refresh.
 */
public class CategoriesViewActivity extends AppCompatActivity implements  SwipeRefreshLayout.OnRefreshListener{
    public static final int initialIndex = 0;
    /**
     * Next page to request, starting at 1. It is incremented when a request is queued rather than
     * when it succeeds, so each load asks for a new page.
     */
    public int currentPage = 1;


    /**
     * Attached to fabHome; a tap smooth-scrolls the grid back to position 0.
     */
    class ScrollToTopClickListener implements View.OnClickListener {
        ScrollToTopClickListener() {
        }

        @Override
        public void onClick(View view) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Posted from onCreate, so it runs on the main thread after onCreate has assigned every field
     * it uses.
     */
    class InitialLoadRunnable implements Runnable{
        InitialLoadRunnable() {
        }

        @Override
        public void run() {
            if( NetworkUtils.isOnline(CategoriesViewActivity.this)) {
                recyclerView.setVisibility(View.VISIBLE);
                noConnectionLayout.setVisibility(View.INVISIBLE);
                // refreshing recycler view
                swipeRefresh.setRefreshing(true);

                loadNextPage();
            }else{
                // Offline: show the no-connection layout, hide the grid and stop the spinner.
                // Nothing is queued, and currentPage is left as it was.
                noConnectionLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        }
    }


    public RecyclerView recyclerView;
    /**
     * The same list instance backs elderexAdapter; this class only appends to it, so pages
     * accumulate in order.
     */
    public ArrayList<Elderex> shayaris;
    public SwipeRefreshLayout swipeRefresh;
    public RequestQueue requestQueue;
    public LinearLayout noConnectionLayout;
    public ActionBar actionBar;

    public FloatingActionButton fabHome;

    public AdManager adManager;

    public int categoryId;
    public String categoryName;
    public ImagesAdapter elderexAdapter;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_categories_view);
        // The launching intent must carry extras. CategoryActivity.onItemClick puts "id",
        // "imageurl" and "catname", matching the keys read here.
        categoryId = getIntent().getExtras().getInt("id");
        getIntent().getExtras().getString("imageurl");
        categoryName = getIntent().getExtras().getString("catname");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get the ActionBar here to configure the way it behaves.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_orange);

        actionBar.setTitle(Html.fromHtml("<font color='#FF5722'>" +categoryName+ "</font>"));//string with custom color


        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);


        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        fabHome =  findViewById(R.id.fabHome);

        adManager  = new AdManager(this);
        adManager.loadBanner();
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);

        recyclerView = findViewById(R.id.recyclerView);
        // Two columns. GridLayoutManager extends LinearLayoutManager, which is what lets
        // shouldLoadMore cast it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing of 4 dp converted to pixels for the two-column grid; the true flag is passed on
        // to GridSpacingDecoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2
                , AdUtils.dpToPx(this, 4), true));
        recyclerView.setHasFixedSize(true);

        // Created before the adapter, which is handed this list; addShayarisFromJson adds to it
        // and notifies elderexAdapter.
        initShayaris();

        requestQueue = Volley.newRequestQueue(CategoriesViewActivity.this);
        elderexAdapter = new ImagesAdapter(CategoriesViewActivity.this, shayaris);
        recyclerView.setAdapter(elderexAdapter);

        fabHome.setOnClickListener(new ScrollToTopClickListener());
        // Hides the button while the user scrolls down (dy > 0) and shows it when scrolling back
        // up.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0)  {// check show hide fab
                    if (fabHome.isShown())
                        fabHome.hide();
                } else if (dy < 0) {
                    if (!fabHome.isShown())
                        fabHome.show();

                }
                // Load more if we have reach the end to the recyclerView
                // While a page is loading the spinner is on, so no second page is queued.
                if (shouldLoadMore(recyclerView) && !swipeRefresh.isRefreshing()) {
                     loadNextPage();
                    // The interstitial is requested only for scroll-triggered loads, not for the
                    // first load or pull-to-refresh.
                    adManager.showFirstInterstitial(3);
                }
            }
        });



        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Defers the first load until after onCreate returns and the spinner exists.
        swipeRefresh.post( new InitialLoadRunnable());
    }

    /**
     * With two columns the last completely visible position is a cell in the bottom row. The
     * method returns true only if the grid has items, some item is fully visible (not -1), and
     * that position equals ScrollUtils.getPosition(recyclerView, 1).
     */
    private boolean shouldLoadMore(RecyclerView recyclerView) {
        boolean atEnd = false;
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastPosition != -1) {
                if (lastPosition == ScrollUtils.getPosition(recyclerView, 1)) {
                    atEnd = true;
                }
            }
        }
        return atEnd;
    }

    public final void loadNextPage() {
        // Turning the spinner on first makes the scroll listener's isRefreshing() check skip
        // further loads while this page is pending.
        this.swipeRefresh.setRefreshing(true);


        StringBuilder sb = new StringBuilder();
        // The page goes in the query string although the method is POST; for example, currentPage
        // 2 gives "...fetch_cat_elderex_new.php?page=2".
        sb.append("https://api.example/app/admin/fetch_cat_elderex_new.php?page=");
        sb.append(String.valueOf(currentPage));

        CategoriesRequest request = new CategoriesRequest(this, Request.Method.POST, sb.toString(), new CategoriesResponseListener(this), new CategoriesErrorListener(this));


        int timeoutMs =30000;//30 sec
        // 30000 ms timeout with one retry and multiplier 1.0: Volley adds timeout × multiplier per
        // retry, so a second attempt waits 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
        requestQueue.add(request);

        // Advanced right after queuing, regardless of the request's outcome.
        this.currentPage++;
    }


    /**
     * Static, taking the activity, so the response listener can call it. Each array element needs
     * int id and cid and string image, text, type, bgcolor, cname and name; otherwise
     * JSONException is thrown after the earlier rows were added, and the notify is skipped. "[]"
     * adds nothing and still notifies.
     */
    public static void addShayarisFromJson(CategoriesViewActivity activity, String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            activity.shayaris.add(new Elderex(item.getInt("id"), item.getInt("cid"), item.getString("image"), item.getString("text"), item.getString("type"), item.getString("bgcolor"), item.getString("cname"), item.getString("name")));
        }
        activity.elderexAdapter.notifyDataSetChanged();
    }

    private void initShayaris() {
        shayaris = new ArrayList<>();
    }


    @Override
    public void onRefresh() {
        if( NetworkUtils.isOnline(CategoriesViewActivity.this)) {
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            // refreshing recycler view
            swipeRefresh.setRefreshing(true);

            loadNextPage();
        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

        }
    }


    /**
     * Handles only the Up arrow: it brings an existing parent instance forward through the reorder
     * and single-top flags and finishes this screen. Other items go to the superclass.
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




}
