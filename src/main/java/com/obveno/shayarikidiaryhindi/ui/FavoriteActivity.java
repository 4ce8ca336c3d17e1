/*
 * Shows the user's saved favorites as a vertical list read from the Room database file "myfavdb".
 * onCreate sets up the toolbar and ads, builds the database into a static field, wires a
 * scroll-to-top button and swipe-to-refresh, then posts the first load. Both that first load and
 * every swipe call loadFavorites. It reads all rows, highest id first, straight through the DAO
 * implementation's database handle into FavoriteEntry objects and installs a fresh QuoteAdapter.
 * loadFavorites depends on the static database field, so it must not run before onCreate has built
 * it.
 */
package com.obveno.shayarikidiaryhindi.ui;


import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.quotes.FavoriteDao;
import app.quotes.FavoriteDaoImpl;
import app.quotes.FavoriteEntry;
import app.quotes.QuoteAdapter;


import java.util.ArrayList;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class FavoriteActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public FloatingActionButton fabHome;
    /**
     * Static, so it outlives this instance; each onCreate replaces it with a newly built handle,
     * and loadFavorites reads it without a check.
     */
    public static FavoriteDatabase favoriteDatabase;
    public ActionBar actionBar;
    public AdManager adManager;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Runs on the main thread, from the posted first load and from onRefresh, so the query below
     * blocks there; this is why the builder allows main-thread queries.
     */
    public final void loadFavorites() {
        swipeRefresh.setRefreshing(true);

        FavoriteDao dao = favoriteDatabase.favoriteDao();
        // Reaches past the DAO interface to the implementation's database handle so a raw cursor
        // can be read; the cast throws ClassCastException if favoriteDao() returns any other type.
        FavoriteDaoImpl daoImpl = (FavoriteDaoImpl) dao;

        // Read every stored favorite, newest first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favoritelist order by id desc ", 0);
        Cursor cursor = daoImpl.__db.query(query, null);
        ArrayList<FavoriteEntry> data;
        try {
            // Each lookup throws IllegalArgumentException if the table lacks that column, and the
            // finally block still closes the cursor and releases the query.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int cnameIndex = cursor.getColumnIndexOrThrow("cname");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int bgcolorIndex = cursor.getColumnIndexOrThrow("bgcolor");
            int imageIndex = cursor.getColumnIndexOrThrow("image");
            int textIndex = cursor.getColumnIndexOrThrow("text");
            int storycatidIndex = cursor.getColumnIndexOrThrow("storycatid");
            // Sized from the row count; an empty table gives an empty list and an adapter with no
            // rows.
            data = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteEntry entry = new FavoriteEntry();
                entry.id = cursor.getInt(idIndex);
                entry.name = cursor.getString(nameIndex);
                entry.cname = cursor.getString(cnameIndex);
                entry.type = cursor.getString(typeIndex);
                entry.bgcolor = cursor.getString(bgcolorIndex);
                entry.image = cursor.getString(imageIndex);
                entry.text = cursor.getString(textIndex);
                entry.storycatid = cursor.getString(storycatidIndex);
                data.add(entry);
            }
        } finally {
            cursor.close();
            // Hands the pooled query object back to Room, so it must come after the cursor is
            // closed.
            query.release();
        }

        // A new adapter replaces the old one on each load rather than updating it in place.
        QuoteAdapter adapter = new QuoteAdapter(data, this);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.title_favorites));

        AdUtils.setStatusBarColor(FavoriteActivity.this, R.color.grey_5);
        AdUtils.setLightStatusBar(FavoriteActivity.this);
        adManager = new AdManager(this);

        adManager.loadBanner();
        String decoded = AdUtils.decodeBase64("VmlkY3JhemU=");
        adManager.finishIfNotAllowed(decoded);

        fabHome = findViewById(R.id.fabHome);
        recyclerView = findViewById(R.id.rec);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });


        // Opens the same database file name the image viewer uses, so favorites changed there show
        // up here on the next load.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(this, FavoriteDatabase.class, "myfavdb");
        // Without this Room throws IllegalStateException when loadFavorites queries on the main
        // thread.
        builder.allowMainThreadQueries();
        favoriteDatabase = builder.build();
        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posted so the first load runs once the refresh view is attached, which lets its spinner
        // show.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                loadFavorites();
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy above zero) hides the button and scrolling up shows it; a dy
                // of zero leaves it as is.
                if (dy > 0) {
                    if (fabHome.isShown())
                        fabHome.hide();
                } else if (dy < 0) {
                    if (!fabHome.isShown())
                        fabHome.show();
                }
            }

        });

    }

    @Override
    public void onRefresh() {
        loadFavorites();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent parentIntent = NavUtils.getParentActivityIntent(this);
            // These flags bring an existing parent instance to the front instead of stacking a new
            // one, and finish() then removes this screen.
            parentIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(parentIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
