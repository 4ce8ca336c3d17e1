/*
 * Shows a paged, endlessly scrolling list of shayari entries fetched as JSON arrays over Volley,
 * with pull-to-refresh and a floating button that jumps back to the top. onAttach stores the
 * hosting MainActivity, and onViewCreated builds the favorites database, list, adapter and
 * listeners; a posted runnable then starts the first fetch. Later pages are fetched when the
 * scroll listener sees the last item. pageNumber and the swipeRefresh spinner are shared with
 * ElderexErrorListener, which steps the page back and clears the spinner on failure.
 */
package app.today;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;



import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;


import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.elderex.adapters.QuotesAdapter;

import utils.ScrollUtils;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

public class TodayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String logTag = TodayFragment.class.getSimpleName();
    /**
     * Number of the next page to request; it starts at 1 and fetchNextPage advances it.
     */
    public int pageNumber = 1;
    public RequestQueue requestQueue;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to QuotesAdapter; appendShayaris adds to it in place, so the adapter
     * sees new rows without being rebuilt.
     */
    public List<Elderex> shayaris;
    public QuotesAdapter elderexAdapter;
    public FloatingActionButton fabHome;
    public MainActivity activity;
    public LinearLayout noConnectionLayout;
    public AdManager adManager;

    public TodayFragment() {
    }

    /**
     * Maps each JSON object to an Elderex from its eight fields and appends it, then refreshes the
     * whole adapter once. A missing or mistyped key throws JSONException partway through; objects
     * added before that stay in the list, but the adapter is not notified.
     */
    public static void appendShayaris(TodayFragment todayFragment, JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            todayFragment.shayaris.add(new Elderex(object.getInt("id"),
                    object.getInt("cid"), object.getString("image"),
                    object.getString("text"), object.getString("type"),
                    object.getString("bgcolor"), object.getString("cname"),
                    object.getString("name")));
        }
        todayFragment.elderexAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        adManager = new AdManager(activity);

        String package_name = AdUtils.decodeBase64("VmlkY3JhemU=");
        adManager.finishIfNotAllowed(package_name);
        adManager.loadFirstInterstitial(1);

        adManager.loadSecondInterstitial(1);

        fabHome = rootView.findViewById(R.id.fabHome);
        noConnectionLayout = rootView.findViewById(R.id.lyt_no_connection);

        // The built database goes into a static field of QuotesAdapter, so every adapter shares it
        // and it is replaced each time this view is created; main-thread queries are allowed.
        RoomDatabase.Builder<FavoriteDatabase> databaseBuilder = Room.databaseBuilder(activity, FavoriteDatabase.class, "myfavdb");
        databaseBuilder.allowMainThreadQueries();
        QuotesAdapter.favoriteDatabase = databaseBuilder.build();

        recyclerView = rootView.findViewById(R.id.recyclerViewtoday);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        requestQueue = Volley.newRequestQueue(activity);
        shayaris = new ArrayList<>();
        elderexAdapter = new QuotesAdapter(getActivity(), shayaris);
        recyclerView.setAdapter(elderexAdapter);

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll (positive dy) hides the top button and an upward one shows it;
                // a dy of 0 leaves it as it is.
                if (dy > 0) {
                    if (fabHome.isShown())
                        fabHome.hide();
                } else if (dy < 0) {
                    if (!fabHome.isShown())
                        fabHome.show();
                }

                // While a page is loading the spinner is on, so scroll events in that time queue
                // no second page and no second interstitial call.
                if (shouldPaginate(recyclerView) && !swipeRefresh.isRefreshing()) {
                    fetchNextPage();
                    // An interstitial call accompanies each page fetched by scrolling, but not the
                    // first page or a pull-to-refresh fetch.
                    adManager.showSecondInterstitial(3);
                }
            }
        });

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Posting defers the first load until the view is attached, so setRefreshing can show the
        // spinner. Without a network, the list is hidden, the no-connection layout is shown, and
        // nothing is fetched.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.INVISIBLE);
                    swipeRefresh.setRefreshing(true);
                    fetchNextPage();
                } else {
                    noConnectionLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Returns true only when the adapter has items and the last visible position equals
     * ScrollUtils.getPosition(recyclerView, 1); a position of -1 means no item is visible and
     * gives false. An empty list always gives false, so the first page has to come from the posted
     * runnable, not from scrolling.
     */
    private boolean shouldPaginate(RecyclerView recyclerView) {
        boolean atLastItem = true;
        boolean shouldLoad = false;
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (findLastVisibleItemPosition == -1 || findLastVisibleItemPosition != ScrollUtils.getPosition(recyclerView, 1)) {
                atLastItem = false;
            }
            if (atLastItem) {
                shouldLoad = true;
            }
        }
        return shouldLoad;
    }

    public final void fetchNextPage() {
        // The spinner stays on until a listener clears it, and while it is on the scroll listener
        // starts no further fetch.
        swipeRefresh.setRefreshing(true);
        requestQueue.add(new JsonArrayRequest
                ("https://feed-server.example/app/poetry/admin/fetch_elderex_new.php?page=" + String.valueOf(pageNumber), new ElderexResponseListener(this), new ElderexErrorListener(this)));
        // This is incremented as soon as the request is queued. For example, the first call asks
        // for page=1 and leaves 2; a failed page is stepped back by ElderexErrorListener.
        ++pageNumber;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            swipeRefresh.setRefreshing(true);
            fetchNextPage();
        } else {
            noConnectionLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }
}
