/*
 * Shows one category's elderex as a vertical text list that grows by one server page per load.
 * onCreate reads the category from the intent extras, wires up ads, the list, its QuotesAdapter
 * and the swipe spinner, then posts InitialLoadRunnable for the first load. The initial load,
 * pull-to-refresh and reaching the list end all go through loadNextPage, which queues a Volley
 * POST for currentPage and then advances it. addShayarisFromJson appends the parsed rows to the
 * shared list. The swipe spinner doubles as the in-flight flag that stops the scroll listener from
 * queuing a second page.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.elderex.adapters.QuotesAdapter;

import app.ads2.AdManager;
import app.ads2.AdUtils;

import app.listeners.CategoriesTextErrorListener;
import app.listeners.CategoriesTextRequest;
import app.listeners.CategoriesTextResponseListener;

import network.NetworkUtils;

import utils.ScrollUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the elderex of one category, appending a page at a time on scroll or pull-to-refresh.
 */
public class CategoriesTextViewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    public static final int initialIndex = 0;
    /**
     * Next page to request. It starts at 1 and loadNextPage increments it as soon as the request
     * is queued, not when it succeeds, so the next call asks for the following page whatever the
     * outcome.
     */
    public int currentPage = 1;

    /**
     * Bound to fabHome; a tap animates the list back to its first row.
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
     * Posted from onCreate, so it runs on the main thread after onCreate returns, by which time
     * every field it touches has been assigned.
     */
    class InitialLoadRunnable implements Runnable{
        InitialLoadRunnable() {
        }

        @Override
        public void run() {
            if( NetworkUtils.isOnline(CategoriesTextViewActivity.this)) {
                recyclerView.setVisibility(View.VISIBLE);
                noConnectionLayout.setVisibility(View.INVISIBLE);
                // refreshing recycler view
                swipeRefresh.setRefreshing(true);
                loadNextPage();
            }else{
                // Offline: the no-connection layout replaces the list and the spinner is stopped.
                // No request is queued, so currentPage stays unchanged.
                noConnectionLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        }
    }

    public RecyclerView recyclerView;
    public QuotesAdapter elderexAdapter;
    /**
     * Passed by reference to elderexAdapter. In this class rows are only appended to it, so later
     * pages land below the earlier ones instead of replacing them.
     */
    public List<Elderex> shayaris;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * One queue per activity instance, created in onCreate; every page request from loadNextPage
     * goes through it.
     */
    public RequestQueue requestQueue;
    public LinearLayout noConnectionLayout;
    public ActionBar actionBar;

    public FloatingActionButton fabHome;

    public AdManager adManager;

    public int categoryId;
    public String categoryName;


    public CategoriesTextViewActivity() {
        super();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_categories_text_view);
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

        recyclerView = findViewById(R.id.recyclerViewtoday);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The list must exist before the adapter is built at the next step, because the adapter is
        // given this exact list and addShayarisFromJson adds to it.
        initShayaris();

        requestQueue = Volley.newRequestQueue(CategoriesTextViewActivity.this);
        elderexAdapter = new QuotesAdapter(CategoriesTextViewActivity.this, shayaris);
        recyclerView.setAdapter(elderexAdapter);

        fabHome.setOnClickListener(new ScrollToTopClickListener());
        // dy > 0 means the content moved up (the user scrolled down), so the button hides;
        // scrolling back shows it. dx is ignored.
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
                    // initial load or pull-to-refresh.
                    adManager.showFirstInterstitial(3);
                }
            }
        });
        // Builds the favorites Room database and stores it in a static field on QuotesAdapter,
        // replacing any earlier instance each time this activity is created.
        // allowMainThreadQueries lets that database be queried from the UI thread.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(this, FavoriteDatabase.class, "myfavdb");
        builder.allowMainThreadQueries();
        QuotesAdapter.favoriteDatabase = builder.build();


        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Defers the first load until after onCreate, when the spinner and list are fully set up.
        swipeRefresh.post( new InitialLoadRunnable());

    }

    /**
     * Only the Up arrow is handled here. It rebuilds the parent's intent with reorder and
     * single-top flags, so an existing parent instance is brought forward, and this screen
     * finishes. Any other item falls through to the superclass.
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
        if( NetworkUtils.isOnline(CategoriesTextViewActivity.this)) {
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


    private void initShayaris() {
        shayaris = new ArrayList<>();

    }


    /**
     * True only when the list has rows, at least one row is completely visible (-1 means none),
     * and the last completely visible position equals ScrollUtils.getPosition(recyclerView, 1).
     */
    private boolean shouldLoadMore(RecyclerView recyclerView) {
        boolean atEnd = false;
        if (recyclerView.getAdapter().getItemCount() != 0) {
            // The cast holds because onCreate installs a LinearLayoutManager.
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
        // The spinner is turned on before the request is queued, so the scroll listener sees
        // isRefreshing() as true and queues no second page meanwhile.
        this.swipeRefresh.setRefreshing(true);

        StringBuilder sb = new StringBuilder();
        // The page travels in the URL query even though the method is POST. For example, with
        // currentPage 3 the URL ends in "?page=3".
        sb.append("https://api.example/app/admin/fetch_cat_elderex_text_new.php?page=");
        sb.append(String.valueOf(currentPage));

        CategoriesTextRequest request = new CategoriesTextRequest(this, Request.Method.POST, sb.toString(), new CategoriesTextResponseListener(this), new CategoriesTextErrorListener(this));


          int timeoutMs =30000;//30 sec
            // 30000 ms timeout with one retry and multiplier 1.0. Volley grows the timeout by
            // timeout × multiplier per retry, so there are at most two attempts: 30 s, then 60 s.
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
            requestQueue.add(request);


            // Incremented right after queuing, on the main thread, so a second call before the
            // response already targets the next page.
            this.currentPage++;
    }


    /**
     * Static, taking the activity, so the response listener can feed it. The JSON must be an array
     * of objects, each with int id and cid and string image, text, type, bgcolor, cname and name.
     * A missing key or wrong type throws JSONException, leaving the rows already added in the list
     * and skipping the notify. An empty array adds nothing but still notifies.
     */
    public static void addShayarisFromJson(CategoriesTextViewActivity activity, String json) throws JSONException {
        JSONArray jsonArray = new JSONArray(json);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            activity.shayaris.add(new Elderex(item.getInt("id"), item.getInt("cid"), item.getString("image"), item.getString("text"), item.getString("type"), item.getString("bgcolor"), item.getString("cname"), item.getString("name")));
        }
        activity.elderexAdapter.notifyDataSetChanged();
    }


}
