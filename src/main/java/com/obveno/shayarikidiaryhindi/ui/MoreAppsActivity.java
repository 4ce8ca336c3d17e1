/*
 * Shows a vertical list of other apps, loaded over HTTP with Volley, and reloads it when the user
 * pulls down. onCreate wires the views and posts a first connectivity check. onRefresh repeats
 * that same check on each pull. Both call loadApps only when a network is reported; otherwise they
 * swap the list for the no-connection layout. loadApps empties the shared apps list and sends a
 * POST. On success it refills that list from the JSON array and binds a new adapter to it; on
 * error it only stops the spinner and may show a toast.
 */
package com.obveno.shayarikidiaryhindi.ui;


import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdUtils;
import app.elderex.adapters.MoreAppsAdapter;


import com.obveno.shayarikidiaryhindi.R;


import network.NetworkUtils;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.MoreAppItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Lists other apps fetched from the server as a JSON array. It has pull-to-refresh and a
 * no-connection placeholder. The activity registers itself as the swipe listener, so onRefresh() runs on
 * each pull.
 */
public class MoreAppsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public LinearLayout noConnectionLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Null until the first response parses without error; a new adapter replaces it on every load
     * that parses fully.
     */
    public MoreAppsAdapter adapter;
    /**
     * One list instance is shared by every load: loadApps clears it, the response listener appends
     * to it, and each MoreAppsAdapter made here gets this same reference.
     */
    public List<MoreAppItem> apps;
    public ActionBar actionBar;

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_more_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.strOtherApps));
        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        recyclerView = findViewById(R.id.rec1);
        // The layout is vertical and not reversed; setHasFixedSize tells the RecyclerView that its
        // own size does not depend on how many items the adapter holds.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        apps = new ArrayList<MoreAppItem>();

        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(MoreAppsActivity.this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The first check runs from the refresh layout's message queue, after onCreate returns,
        // rather than inline during view setup.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                if(NetworkUtils.isNetworkAvailable(MoreAppsActivity.this)){
                    recyclerView.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the placeholder's space in the layout, while the else branch
                    // uses GONE on the list so it takes no space at all.
                    noConnectionLayout.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(true);
                    loadApps();
                }else{
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    public final void loadApps(){

        swipeRefresh.setRefreshing(true);
        // Clearing first means a reload never duplicates rows. An adapter from an earlier load
        // still holds this list, so the screen is stale until a callback below refreshes it.
        apps.clear();
        String urlApps = "https://apps.example/app/admin/more_apps.php";
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, urlApps,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                //parse response

                                try{
                                    // The body must be a top-level JSON array whose elements each
                                    // have an integer id and string name, description, app_url and
                                    // icon_url. A missing or mistyped key throws JSONException and
                                    // stops the loop, leaving the items already added in apps.
                                    JSONArray array = new JSONArray(response);
                                    for(int a=0 ; a<array.length() ; a++){
                                        JSONObject object = array.getJSONObject(a);
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        String desc = object.getString("description");
                                        String url = object.getString("app_url");
                                        String icon = object.getString("icon_url");
                                        apps.add(new MoreAppItem(
                                                id,
                                                name,
                                                desc,
                                                url,
                                                icon
                                        ));
                                    }

                                    // Reached only when every element parsed; each successful load
                                    // binds a fresh adapter over the same list.
                                    adapter = new MoreAppsAdapter(MoreAppsActivity.this, apps);
                                    recyclerView.setAdapter(adapter);

                                }catch(JSONException e){
                                    // When parsing fails no new adapter is made; an adapter from
                                    // an earlier load shares apps, so the notify below makes it
                                    // show whatever part of the list was parsed.
                                    e.printStackTrace();
                                    Toast.makeText(MoreAppsActivity.this, "Error"+e, Toast.LENGTH_SHORT).show();
                                }

                                // This runs after both outcomes of parsing, so the spinner stops
                                // whenever a response arrives.
                                swipeRefresh.setRefreshing(false);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                //Error handling
                                swipeRefresh.setRefreshing(false);
                                String text = "";
                                // In Volley, NoConnectionError is a subclass of NetworkError, so
                                // it is excluded here to reach its own message further down. The
                                // order of the branches decides which string each error type gets.
                                if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError1);
                                } else if (error instanceof ServerError) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError2);
                                } else if (error instanceof AuthFailureError) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError3);
                                } else if (error instanceof ParseError) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError4);
                                } else if (error instanceof NoConnectionError) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError5);
                                } else if (error instanceof TimeoutError) {
                                    text = MoreAppsActivity.this.getString(R.string.strVolleyError6);
                                } else {
                                    // Any other VolleyError type has already stopped the spinner
                                    // above but shows no toast.
                                    return;
                                }
                                Toast.makeText(MoreAppsActivity.this, text, Toast.LENGTH_SHORT).show();

                            }
                        }
                );


        // A new request queue is built for each call. Volley delivers the callbacks above on the
        // main thread, where they touch views.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    @Override
    public void onRefresh() {
        // This is the same availability check as at start-up, run on each pull. When offline the
        // spinner is stopped at once, since no request is sent.
        if(NetworkUtils.isNetworkAvailable(this)){
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            swipeRefresh.setRefreshing(true);
            loadApps();
        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //action bar back icon
            case android.R.id.home:
                // The back icon starts the Intent returned by NavUtils.getParentActivityIntent and finishes this screen,
                // instead of only popping it.
                Intent intent = NavUtils.getParentActivityIntent(this);
                // REORDER_TO_FRONT moves an existing parent instance to the top of the task, and
                // SINGLE_TOP reuses the parent if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
