/*
 * Shows popular stories in a vertical list loaded one server page at a time, and opens a story
 * when an item is tapped. Loading works as in the image grid: loadPage queues a JSON request for
 * the current page, PopularPostResponseListener appends stories through parseResponse,
 * PopularPostErrorListener rolls the page back, and the swipe spinner marks a load in progress.
 * parseResponse also swaps in an empty view and registers the fragment for item clicks. On API 23
 * and up, onViewCreated also asks for storage read and write permissions.
 */
package app.popular;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import network.NetworkUtils;
import adapters.StoryAdapter;
import models.Story;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularPostFragment extends Fragment implements StoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public LinearLayout noConnectionLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RequestQueue requestQueue;
    public static final String TAG = PopularPostFragment.class.getSimpleName();
    /**
     * The next page to request starts at 1. It is incremented when a request is queued, and
     * PopularPostErrorListener steps it back when the request fails.
     */
    public int page = 1;
    public MainActivity activity;
    public RecyclerView recyclerView;
    public StoryAdapter adapter;
    /**
     * Shared with StoryAdapter. parseResponse appends to it, onRefresh clears it, and onItemClick
     * reads it by adapter position.
     */
    public List<Story> stories;
    /**
     * Shown instead of the list by parseResponse when no story has arrived since the last refresh.
     */
    public TextView emptyView;
    public AdManager adManager;
    public FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popular_post_fragment, container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast from the context, so a host other than MainActivity throws ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adManager = new AdManager(activity);
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);

        noConnectionLayout = view.findViewById(R.id.lyt_no_connection);
        emptyView = view.findViewById(R.id.empty_view);
        fab = view.findViewById(R.id.fabHome);

        recyclerView = view.findViewById(R.id.rec_story);
        // A plain LinearLayoutManager, which the cast in isLastItemDisplaying expects.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        stories = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(activity);
        adapter = new StoryAdapter(getActivity(), stories);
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
                // Scrolling down hides the button and scrolling up shows it. A dy of 0 leaves it
                // unchanged.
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
                    adManager.showFirstInterstitial(3);
                }
            }

            // True only when the adapter is non-empty and its last position is completely visible.
            // With 5 stories, a last fully visible position of 4 triggers a load.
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
        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Runs after layout so the spinner can show. Offline, the no-connection layout replaces
        // the list and loading waits for a pull-to-refresh.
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


        String PERMISSION = "TAG";
        // Runtime permissions start at API 23 (M). Below that, the manifest grants them at
        // install, so this code only writes a log line there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Log.d(PERMISSION, "@@@ IN IF Build.VERSION.SDK_INT >= 23");

            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            if (!hasPermissions(getActivity(), PERMISSIONS)) {

                Log.d(PERMISSION, "@@@ IN IF hasPermissions");

                // Request code 112 is what onRequestPermissionsResult matches. The result arrives
                // asynchronously, after onViewCreated has returned.
                requestPermissions(PERMISSIONS, 112);

            } else {

                Log.d(PERMISSION, "@@@ IN ELSE hasPermissions");
            }
        } else {

            Log.d(PERMISSION, "@@@ IN ELSE  Build.VERSION.SDK_INT >= 23");
        }
    }

    // Appends the received stories and toggles between the list and the empty view
    public static void parseResponse(PopularPostFragment fragment, JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            JSONObject item = response.getJSONObject(i);
            // id is read as an int and the other six keys as strings, catid included. A missing or
            // mistyped key throws JSONException to the response listener, leaving earlier items of
            // that page in the list.
            fragment.stories.add(new Story(item.getInt("id"), item.getString("catid"), item.getString("catname"),
                    item.getString("title"), item.getString("date"), item.getString("image"),
                    item.getString("text")));
        }
        // The list is empty here only if no page since the last refresh has returned any item,
        // because items are otherwise only appended.
        if (fragment.stories.isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.adapter.notifyDataSetChanged();
        // Reassigned after every parsed page. Before the first page parses, this code has not
        // registered the fragment for item clicks.
        fragment.adapter.listener = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes stories directly, so it must lie within the list. The same Story
        // supplies the id for the request and the extras for the intent.
        int postid=stories.get(position).getId();

        // POSTs the story id, as built by StoryRequest.getParams, on a fresh queue. The activity
        // launch below does not wait for this request.
        StoryRequest storyViewRequest = new StoryRequest(PopularPostFragment.this, Request.Method.POST, "https://content.example/app/admin/ViewApi.php?apicall=storyview", new StringResponseListener(PopularPostFragment.this),
                new StoryErrorListener(PopularPostFragment.this),postid);

        Volley.newRequestQueue(getContext()).add(storyViewRequest);

        // Each Story field goes under its own extra key, so StoryViewActivity gets everything it
        // shows without reading this list.
        Intent intent=new Intent(activity, StoryViewActivity.class);
        Story story = stories.get(position);
        intent.putExtra("id",story.getId());
        intent.putExtra("catid",story.getCatId());
        intent.putExtra("catname",story.getCatName());
        intent.putExtra("title",story.getTitle());
        intent.putExtra("date",story.getDate());
        intent.putExtra("image",story.getImage());
        intent.putExtra("text",story.getText());
        startActivity(intent);

        adManager.showSecondInterstitial(2);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] PERMISSIONS, int[] grantResults) {
        // Only the first grant result, for READ_EXTERNAL_STORAGE, decides the outcome. An empty
        // results array, as when the request is cancelled, counts as denied.
        if (requestCode == 112) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.d("TAG", "@@@ PERMISSIONS grant");
            } else {

                Log.d("TAG", "@@@ PERMISSIONS Denied");

                Toast.makeText(getActivity(), "PERMISSIONS Denied", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null activity, a null array or an empty
     * array skips the check and returns true.
     */
    private boolean hasPermissions(FragmentActivity activity, String... PERMISSIONS) {
        if (activity != null && PERMISSIONS != null)
            for (String PERMISSION : PERMISSIONS)
                if (ContextCompat.checkSelfPermission(activity, PERMISSION) != PackageManager.PERMISSION_GRANTED)
                    return false;
        return true;
    }

    private void loadPage() {

        // With page 2 the request asks for page=2, and the counter then becomes 3.
        String url = "https://content.example/app/admin/fetch_popular_post.php?page=" + String.valueOf(page);

        // Turned on before queueing so the scroll listener cannot start a second load meanwhile.
        swipeRefresh.setRefreshing(true);

        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(
                url,
                new PopularPostResponseListener(this),
                new PopularPostErrorListener(this));

        // 10000 ms timeout, one retry and a backoff multiplier of 1.0: at most two attempts before
        // the error listener runs.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f
        ));

        requestQueue.add(jsonArrayRequest);
        // Advanced after queueing, and stepped back by PopularPostErrorListener if the request
        // fails.
        page++;
    }

    @Override
    public void onRefresh() {
        // On success the list is cleared and the adapter notified before page 1 is requested, so
        // old stories never precede the new first page.
        if(NetworkUtils.isNetworkAvailable(activity)){
            recyclerView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            swipeRefresh.setRefreshing(true);
            // A refresh reloads the list from the first page.
            stories.clear();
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
