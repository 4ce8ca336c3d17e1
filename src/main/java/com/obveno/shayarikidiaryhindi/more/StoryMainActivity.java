/*
 * Lists the stories of one category, whose id and name arrive as intent extras. It fetches them by
 * POST as a JSON array and builds a new list adapter on each successful parse. Loading starts from
 * a posted runnable after onCreate and again on each swipe-to-refresh; both paths show a
 * no-connection layout instead when offline. Clicking a row posts a view count for that story,
 * opens StoryViewActivity with the story's fields and then asks the ad manager for an
 * interstitial. On API 23 and above it also requests external storage read and write permissions
 * and shows a toast if they are denied.
 */
package com.obveno.shayarikidiaryhindi.more;


import adapters.StoryAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.obveno.shayarikidiaryhindi.R;



import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.Story;

import network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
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

public class StoryMainActivity extends AppCompatActivity implements StoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to this activity itself. It is cast to Activity when permissions are requested.
     */
    public Context context = this;
    public TextView emptyView;
    public LinearLayout noConnectionLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Read from the "id" extra and sent as the "catid" form parameter of every fetch.
     */
    public int categoryId;
    public String storyCategory;
    public StoryAdapter storyAdapter;
    public RecyclerView recyclerView;
    /**
     * The one list that is cleared and refilled by loadStories and handed to every new
     * StoryAdapter. onItemClick indexes it by adapter position.
     */
    public List<Story> stories;
    public AdManager adManager;

    public ActionBar actionBar;

    public static final int ZERO_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_main);


        // The launching intent must carry extras. If the "id" key is missing, getInt returns 0 and
        // that category is fetched.
        categoryId = getIntent().getExtras().getInt("id");
        storyCategory = getIntent().getExtras().getString("storycategory");

        adManager = new AdManager(this);
        adManager.loadBanner();

        String checkback = "VmlkY3JhemU=";

        adManager.finishIfNotAllowed(AdUtils.decodeBase64(checkback));

        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(storyCategory);


        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        emptyView = findViewById(R.id.empty_view);

        recyclerView = findViewById(R.id.rec_story);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        stories = new ArrayList<>();

        // refresh on swipe down
        swipeRefresh = findViewById(R.id.swipe_container);
        // This activity implements OnRefreshListener, so a swipe calls onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so it runs after onCreate returns and the layout is attached. This body must stay
        // in step with onRefresh().
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {

                if (NetworkUtils.isConnected(StoryMainActivity.this)) {

                    recyclerView.setVisibility(View.VISIBLE);
                    // The no-connection layout becomes INVISIBLE, keeping its space, while the
                    // offline branch hides the list with GONE.
                    noConnectionLayout.setVisibility(View.INVISIBLE);

                    swipeRefresh.setRefreshing(true);
                    loadStories();

                } else {
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        // Runtime permission prompts exist only from API 23 (M). Below that, both permissions are
        // treated as granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS = {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if (!hasPermissions(context, PERMISSIONS)) {
                Log.d("TAG", "@@@ IN IF hasPermissions");
                // Request code 112 must match the case in onRequestPermissionsResult, or the
                // result is ignored.
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 112);
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");
            }
        } else {
            Log.d("TAG", "@@@ IN ELSE  Build.VERSION.SDK_INT >= 23");

        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            Intent intent = NavUtils.getParentActivityIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    // used for permissions check
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true without checking when below API 23 or when context is null, and also for an
        // empty permission list. It stops at the first permission not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // position must be valid for stories. That holds because the adapter is built from this
        // same list.
        int storyId = stories.get(position).getId();
        CountRequest
                viewRequest = new CountRequest(StoryMainActivity.this, Request.Method.POST, "https://backend.example/app/sayarikidayari/admin/ViewApi.php?apicall=storyview", new CountResponseListener(this), new CountErrorListener(this), storyId);

        // Volley.newRequestQueue creates a new queue for each click. The count request runs in the
        // background and navigation does not wait for it.
        Volley.newRequestQueue(StoryMainActivity.this).add(viewRequest);

        Intent intent = new Intent(StoryMainActivity.this, StoryViewActivity.class);
        // StoryViewActivity receives seven extras, all taken from the clicked story.
        intent.putExtra("id", this.stories.get(position).getId());
        intent.putExtra("catid", this.stories.get(position).getCatId());
        intent.putExtra("catname", this.stories.get(position).getCatName());
        intent.putExtra("title", this.stories.get(position).getTitle());
        intent.putExtra("date", this.stories.get(position).getDate());
        intent.putExtra("image", this.stories.get(position).getImage());
        intent.putExtra("text", this.stories.get(position).getText());
        startActivity(intent);

        // Runs after startActivity, so the ad request is made while the next screen is opening.
        adManager.showFirstInterstitial(2);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 112 is passed only to the superclass.
        switch (requestCode) {
            case 112: {

                // Only the first result, READ_EXTERNAL_STORAGE, decides the outcome. An empty
                // result array, as after a cancelled prompt, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    //  load stories on swipe
    @Override
    public void onRefresh() {

        // Same checks and order as the runnable posted in onCreate.
        if (NetworkUtils.isConnected(StoryMainActivity.this)) {

            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);

            swipeRefresh.setRefreshing(true);
            loadStories();

        } else {
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }


    //  load stories of the category
    public final void loadStories() {

        // Callers have already set the indicator, so this repeat keeps it on for any other caller.
        swipeRefresh.setRefreshing(true);
        // Cleared before the request is sent, so the list is empty until the response arrives. A
        // failed request leaves it empty. The adapter is told, so no old row stays on screen.
        stories.clear();
        if (storyAdapter != null) {
            storyAdapter.notifyDataSetChanged();
        }

        // POST body comes from getParams below, so it carries only catid.
        Request request = new StringRequest(Request.Method.POST, "https://backend.example/app/sayarikidayari/admin/fetch_story.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(StoryMainActivity.this.getClass().getSimpleName(), response.toString());
                        try {
                            // The response must be a JSON array of objects, each with an int "id"
                            // and six string fields. A missing key throws, which stops the loop
                            // and leaves the earlier items in stories.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);

                                stories.add(new Story(object.getInt("id"),
                                        object.getString("catid"),
                                        object.getString("catname"),
                                        object.getString("title"),
                                        object.getString("date"),
                                        object.getString("image"),
                                        object.getString("text")));

                            }

                            // An empty array shows emptyView in place of the list. A parse error
                            // skips this switch, the adapter rebuild and the listener assignment.
                            if (stories.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }

                            // A new adapter is built for each successful parse. Setting the
                            // listener again sends row clicks back to onItemClick.
                            storyAdapter = new StoryAdapter(StoryMainActivity.this, stories);
                            recyclerView.setAdapter(storyAdapter);
                            storyAdapter.listener = StoryMainActivity.this;

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(StoryMainActivity.this, "Error" + e, Toast.LENGTH_SHORT).show();
                        }
                        // The refresh indicator turns off after both a full parse and a
                        // JSONException.
                        swipeRefresh.setRefreshing(false);
                        if (storyAdapter != null) {
                            storyAdapter.notifyDataSetChanged();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        swipeRefresh.setRefreshing(false);
                        String errorMessage = null;
                        // In Volley, NoConnectionError is a subclass of NetworkError, so it is
                        // excluded here to reach its own branch below.
                        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                            errorMessage = getString(R.string.strVolleyError1);
                        } else if (error instanceof ServerError) {
                            errorMessage = getString(R.string.strVolleyError2);
                        } else if (error instanceof AuthFailureError) {
                            errorMessage = getString(R.string.strVolleyError3);
                        } else if (error instanceof ParseError) {
                            errorMessage = getString(R.string.strVolleyError4);
                        } else if (error instanceof NoConnectionError) {
                            errorMessage = getString(R.string.strVolleyError5);
                        } else if (error instanceof TimeoutError) {
                            errorMessage = getString(R.string.strVolleyError6);
                        } else {
                            // Any other error type stops the spinner but shows no toast.
                            return;
                        }
                        Toast.makeText(StoryMainActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // categoryId is sent as its decimal string, so 7 becomes "7".
                params.put("catid", String.valueOf(categoryId));
                return params;
            }
        };
        // Volley waits 10000 ms on the first try and allows one retry. With a multiplier of 1.0,
        // the retry timeout becomes 10000 + 10000 × 1.0 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // A new request queue is created for every load.
        Volley.newRequestQueue(this).add(request);
    }

}
