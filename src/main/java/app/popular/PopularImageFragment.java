/*
 * Shows popular images in a two-column grid that loads one server page at a time. onViewCreated
 * builds the grid, adapter and request queue, then loads page 1 after layout if the network is up.
 * loadPage queues a JSON request whose listeners append items or roll the page counter back. The
 * swipe spinner doubles as the loading flag: loadPage turns it on, both listeners turn it off, and
 * scrolling loads another page only when the last cell is fully visible and the spinner is off.
 */
package app.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.ads2.GridSpacingDecoration;
import network.NetworkUtils;
import app.elderex.adapters.ImagesAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularImageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = PopularImageFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    /**
     * Backing list handed to ImagesAdapter. parseResponse only appends to it and onRefresh empties
     * it, and each change is followed by notifyDataSetChanged.
     */
    public ArrayList<Elderex> shayaris;
    public LinearLayout noConnectionLayout;
    /**
     * Its refreshing state is what the scroll listener checks before loading, so every path that
     * ends a request switches it off.
     */
    public SwipeRefreshLayout swipeRefresh;
    public RequestQueue requestQueue;
    /**
     * The next page to request starts at 1. It is incremented when a request is queued, and
     * PopularImageErrorListener steps it back when the request fails.
     */
    public int page = 1;
    /**
     * Set in onAttach by casting the context, so attaching this fragment to a host other than
     * MainActivity throws ClassCastException.
     */
    public MainActivity activity;
    public ImagesAdapter adapter;
    public AdManager adManager;
    public FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popular_image_fragment,container,false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adManager = new AdManager(activity);
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);
        fab = view.findViewById(R.id.fabHome);

        recyclerView = view.findViewById(R.id.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, which is what lets isLastItemDisplaying
        // cast it below.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = AdUtils.dpToPx(activity, 4);
        GridSpacingDecoration gridDecoration = new GridSpacingDecoration(2, spacingInPixels, true);
        recyclerView.addItemDecoration(gridDecoration);
        recyclerView.setHasFixedSize(true);
        shayaris = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(activity);
        adapter = new ImagesAdapter(activity, shayaris);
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
                // Scrolling down hides the button and scrolling up shows it. A dy of 0, as after a
                // layout pass, leaves it as it is.
                if (dy > 0) {
                    if (fab.isShown())
                        fab.hide();
                } else if (dy < 0) {
                    if (!fab.isShown())
                        fab.show();
                }

                // While a page is loading the spinner is on, so no second page is queued.
                if (isLastItemDisplaying(recyclerView) && !swipeRefresh.isRefreshing()) {
                    loadPage();
                    adManager.showSecondInterstitial(3);
                }
            }
            // True only for a non-empty adapter whose last position is completely visible. With 10
            // items, a last fully visible position of 9 gives true and 8 gives false.
            private boolean isLastItemDisplaying(RecyclerView recyclerView) {
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                        return true;
                }
                return false;
            }
        });


        //init progress layout
        noConnectionLayout = view.findViewById(R.id.lyt_no_connection);

        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);

        // Posted so the check runs after the view is laid out and setRefreshing can show the
        // spinner. Without a network the no-connection layout replaces the grid, and nothing loads
        // until a pull-to-refresh.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {

                if(NetworkUtils.isNetworkAvailable(activity)){
                    recyclerView.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(true);
                    loadPage();
                }else{
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }
        });
    }

    // Appends the received items to the list and refreshes the grid
    public static void parseResponse(PopularImageFragment fragment, JSONArray response) throws JSONException {
        // Each item needs id and cid as ints and the other six keys as strings. A missing or
        // mistyped key throws JSONException to the response listener, and items appended earlier
        // from the same page stay in the list.
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.getJSONObject(i);
            fragment.shayaris.add(new Elderex(item.getInt("id"), item.getInt("cid"), item.getString("image"),
                    item.getString("text"), item.getString("type"), item.getString("bgcolor"),
                    item.getString("cname"), item.getString("name")));
        }
        fragment.adapter.notifyDataSetChanged();
    }

    private void loadPage() {

        // The counter is appended as is: with page 3 the request asks for page=3, and the counter
        // then becomes 4.
        String url = "https://content.example/app/admin/fetch_popular_image.php?page=" + String.valueOf(page);

        // Set here as well as by callers, so the scroll listener sees a load in progress from the
        // moment the request is queued.
        swipeRefresh.setRefreshing(true);

        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(
                url,
                new PopularImageResponseListener(this),
                new PopularImageErrorListener(this));

        // A 10000 ms timeout, one retry and a backoff multiplier of 1.0 give a request at most two
        // attempts before the error listener runs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f
        ));

        requestQueue.add(jsonArrayRequest);
        // Incremented after queueing, so the next call asks for the following page. The error
        // listener's decrement undoes this for a failed page.
        page++;
    }

    @Override
    public void onRefresh() {

        // Clearing the list and notifying the adapter before page 1 is requested keeps old items
        // from mixing with the new first page.
        if(NetworkUtils.isNetworkAvailable(activity)){
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            swipeRefresh.setRefreshing(true);
            // A refresh reloads the grid from the first page.
            shayaris.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadPage();
        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }
}
