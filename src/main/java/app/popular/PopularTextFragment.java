package app.popular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.elderex.adapters.QuotesAdapter;
import network.NetworkUtils;
import network.VolleySingleton;

/** The Popular tab's text quotes, a page at a time, in QuotesAdapter cards. */
public class PopularTextFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String URL = "https://content.example/app/admin/fetch_popular_text.php?page=";
    public final ArrayList<Elderex> shayaris = new ArrayList<>();
    public int page = 1;
    public QuotesAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public View noConnectionLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        QuotesAdapter.favoriteDatabase = Room.databaseBuilder(getActivity(), FavoriteDatabase.class, "myfavdb")
                .allowMainThreadQueries().build();
        noConnectionLayout = view.findViewById(R.id.lyt_no_connection);
        recyclerView = view.findViewById(R.id.recyclerViewtoday);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QuotesAdapter(getActivity(), shayaris);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.fabHome).setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (dy > 0 && last == adapter.getItemCount() - 1 && !swipeRefresh.isRefreshing()) {
                    loadPage();
                }
            }
        });
        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        boolean online = NetworkUtils.isNetworkAvailable(getActivity());
        noConnectionLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        swipeRefresh.setRefreshing(false);
        if (online) {
            shayaris.clear();
            page = 1;
            loadPage();
        }
    }

    public void loadPage() {
        swipeRefresh.setRefreshing(true);
        JsonArrayRequest request = new JsonArrayRequest(URL + page, this::addShayaris, error -> {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), "No More Items Available", Toast.LENGTH_SHORT).show();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(request);
        page++;
    }

    public void addShayaris(JSONArray response) {
        swipeRefresh.setRefreshing(false);
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject item = response.getJSONObject(i);
                shayaris.add(new Elderex(item.getInt("id"), item.getInt("cid"), item.getString("image"),
                        item.getString("text"), item.getString("type"), item.getString("bgcolor"),
                        item.getString("cname"), item.getString("name")));
            }
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Error" + e, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }
}
