/*
 * Keeps an ArrayList of Elderex shared with a QuotesAdapter, fills it page by page from a JSON
 * endpoint through its own Volley queue, and shows a no-connection layout when offline.
 * onViewCreated wires everything and then posts onRefresh, which clears the list and requests page
 * 1; scrolling until the last card is fully visible requests the next page. The swipe indicator
 * doubles as a busy flag: loadPage turns it on, the callbacks turn it off, and the scroll check
 * skips loading while it is on. The host must be MainActivity, because onAttach casts the context.
 */
package app.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.elderex.adapters.QuotesAdapter;
import network.NetworkUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the popular text quotes in QuotesAdapter cards, a page at a time, appended as the user
 * reaches the end.
 */
public class PopularTextFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    /**
     * The same instance is handed to QuotesAdapter, so adding to it and calling
     * notifyDataSetChanged is how new cards appear.
     */
    public ArrayList<Elderex> shayaris;
    public LinearLayout noConnectionLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RequestQueue requestQueue;
    /** The next page to request; incremented when a request is queued, stepped back when it fails. */
    public int page = 1;
    public MainActivity activity;
    public QuotesAdapter adapter;
    public AdManager adManager;
    public FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onViewCreated, so activity is set by the time the views are wired;
        // a host other than MainActivity throws ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adManager = new AdManager(activity);
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);
        fab = view.findViewById(R.id.fabHome);

        recyclerView = view.findViewById(R.id.recyclerViewtoday);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Assigned before the adapter is created and bound, since QuotesAdapter reads this static
        // field in every bind; allowMainThreadQueries lets that per-bind isFavorite lookup run on
        // the UI thread. Each onViewCreated builds a new database object and replaces the previous
        // one.
        QuotesAdapter.favoriteDatabase = Room.databaseBuilder(activity, FavoriteDatabase.class, "myfavdb")
                .allowMainThreadQueries().build();
        shayaris = new ArrayList<>();
        // A queue private to this fragment, separate from VolleySingleton.
        requestQueue = Volley.newRequestQueue(activity);
        adapter = new QuotesAdapter(activity, shayaris);
        recyclerView.setAdapter(adapter);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward later items (dy > 0) hides the button and scrolling back shows
                // it; a dy of 0 changes nothing.
                if (dy > 0) {
                    if (fab.isShown())
                        fab.hide();
                } else if (dy < 0) {
                    if (!fab.isShown())
                        fab.show();
                }

                // The isRefreshing check stops a second page from being queued while a request is
                // still open, because loadPage switches the indicator on and both callbacks switch
                // it off.
                if (isLastItemDisplaying(recyclerView) && !swipeRefresh.isRefreshing()) {
                    loadPage();
                    adManager.showSecondInterstitial(3);
                }
            }

            private boolean isLastItemDisplaying(RecyclerView recyclerView) {
                // An empty list never counts as at the end, so the scroll check cannot request
                // pages before the first load has filled the list.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    // Example: with 20 cards the last fully visible position must be 19; a card
                    // only partly on screen does not count.
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                        return true;
                }
                return false;
            }
        });

        noConnectionLayout = view.findViewById(R.id.lyt_no_connection);

        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so the first load runs after the view has been laid out, not during
        // onViewCreated.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    // Appends the received quotes to the list and refreshes the cards
    public static void parseResponse(PopularTextFragment fragment, JSONArray response) throws JSONException {
        // Each object needs id and cid as ints and image, text, type, bgcolor, cname and name as
        // strings; a missing or mistyped field throws JSONException out to the caller after
        // earlier objects of the page were already added.
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.getJSONObject(i);
            fragment.shayaris.add(new Elderex(item.getInt("id"), item.getInt("cid"), item.getString("image"),
                    item.getString("text"), item.getString("type"), item.getString("bgcolor"),
                    item.getString("cname"), item.getString("name")));
        }
        // One full notify per page: the adapter rebinds every card, not only the appended ones.
        fragment.adapter.notifyDataSetChanged();
    }

    private void loadPage() {

        // page is read here, before the increment at the end, so the URL carries the current
        // number: with page 3 it asks for page=3 and leaves page at 4.
        String url = "https://content.example/app/admin/fetch_popular_text.php?page=" + String.valueOf(page);

        // Marks a load as running; the scroll listener checks this flag.
        swipeRefresh.setRefreshing(true);

        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(
                url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            parseResponse(PopularTextFragment.this, response);
                            swipeRefresh.setRefreshing(false);
                        } catch (JSONException exception) {
                            swipeRefresh.setRefreshing(false);
                            Toast.makeText(activity, "Error" + exception, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefresh.setRefreshing(false);
                        // Steps page back so the failed page is asked for again on the next
                        // trigger. Every Volley error, whatever its cause, shows the same message.
                        page--;
                        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();
                    }
                });

        // 10 s timeout, one retry, multiplier 1.0: Volley adds the timeout times the multiplier
        // after a failure, so the retry may wait 20 s, about 30 s in all before the error listener
        // runs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f
        ));

        requestQueue.add(jsonArrayRequest);
        // The increment happens right after queueing, before any callback can run on the main
        // thread, so the callbacks always see the advanced value.
        page++;
    }

    @Override
    public void onRefresh() {

        // Only when online is the list cleared and page reset before loading; offline, the current
        // cards stay in the list but the RecyclerView is hidden behind the no-connection layout.
        if(NetworkUtils.isNetworkAvailable(activity)){
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            swipeRefresh.setRefreshing(true);
            shayaris.clear();
            adapter.notifyDataSetChanged();
            // Reset after clearing, so the reload starts from the first page whatever was loaded
            // before.
            page = 1;
            loadPage();
        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }
}
