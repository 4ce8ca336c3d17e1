/*
 * Shows one story passed in through intent extras and lets the reader bookmark it, share it or
 * open its category. onCreate copies the extras into fields, sets up ads, opens the favorites Room
 * database and fills the views. The menu callbacks then read those same fields, so they rely on
 * onCreate having run first. Bookmarking toggles a FavoriteEntry row and queues a matching like or
 * unlike counter request. Sharing and category taps each queue one POST request carrying the story
 * or category id.
 */
package com.obveno.shayarikidiaryhindi.more;

import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;
import story.CategoryViewRequest;
import story.StoryShareImageCallback;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads2.AdManager;
import app.ads2.AdUtils;

import app.quotes.FavoriteEntry;

import androidx.room.Room;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;

import com.squareup.picasso.Picasso;

public class StoryViewActivity extends AppCompatActivity {

    public static FavoriteDatabase favoriteDatabase;
    public AdManager adManager;
    public TextView dateView, categoryView, contentView, titleView;
    public ImageView imageView;
    /**
     * Filled once from the intent extras in onCreate and reused unchanged for the favorite row,
     * the counter requests and the category intent.
     */
    public String title, categoryName, categoryId, date, text, imageUrl;
    public int storyId;
    public Menu optionsMenu;
    /** Picasso keeps its targets weakly, so the share target waiting for its image is held here. */
    public StoryShareImageCallback shareTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_view);

        // getExtras() must be non-null. A missing int key gives storyId 0, and missing strings
        // give null; a null categoryId makes Integer.parseInt throw NumberFormatException when the
        // category is tapped.
        storyId = getIntent().getExtras().getInt("id");
        categoryId = getIntent().getExtras().getString("catid");
        categoryName = getIntent().getExtras().getString("catname");
        title = getIntent().getExtras().getString("title");
        date = getIntent().getExtras().getString("date");
        imageUrl = getIntent().getExtras().getString("image");
        text = getIntent().getExtras().getString("text");

        adManager = new AdManager(this);
        adManager.loadBanner();
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));
        // Preloads the interstitial that the share action later shows with
        // showFirstInterstitial(1).
        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);

        // Main-thread queries are enabled because isFavorite, insert and delete are called
        // directly from menu callbacks on the UI thread; without this, Room throws
        // IllegalStateException there.
        favoriteDatabase = Room.databaseBuilder(getApplicationContext(), FavoriteDatabase.class, "myfavdb")
                .allowMainThreadQueries()
                .build();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        titleView = findViewById(R.id.sTitle);
        categoryView = findViewById(R.id.sCategory);
        dateView = findViewById(R.id.sDate);
        contentView = findViewById(R.id.sText);
        // Link spans in the HTML body only respond to taps when the view uses LinkMovementMethod;
        // without it the links render but do nothing.
        contentView.setClickable(true);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        imageView = findViewById(R.id.sImage);

        titleView.setText(title);
        categoryView.setText(categoryName);
        dateView.setText("Published on " + date);
        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
        // legacy form, which puts blank lines rather than single line breaks between block
        // elements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            contentView.setText(Html.fromHtml(text));
        }

        // The load is tied to the application context instead of this activity. The placeholder
        // shows until the image arrives, and DiskCacheStrategy.ALL caches both the source and the
        // resized result.
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_2)
                .into(imageView);

        // OR-ing the flag keeps the view's existing paint flags and only adds the underline.
        categoryView.setPaintFlags(categoryView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countCategoryView(categoryId);

                Intent intent = new Intent(StoryViewActivity.this, StoryMainActivity.class);
                // StoryMainActivity receives the id as an int, so categoryId must be a decimal
                // integer string; for example "12" becomes 12, while "abc" throws
                // NumberFormatException.
                intent.putExtra("id", Integer.parseInt(categoryId));
                intent.putExtra("storycategory", categoryName);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_article_share_save, menu);
        MenuItem menuItem = menu.findItem(R.id.action_save);
        // A result of 1 means this story id is already saved, so the filled bookmark is shown; any
        // other value shows the outline.
        if(favoriteDatabase.favoriteDao().isFavorite(storyId) ==1){
            menuItem.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
        } else {
            menuItem.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
        }
        // Set Icon Colors
        int color = getResources().getColor(R.color.deep_orange_500);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this item its own drawable state, so the tint does not spread to
                // other users of the same resource drawable.
                drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_save) {

            // The story title is stored in name and the story body in text. Anything that reads
            // favorites back must use the same mapping.
            FavoriteEntry favoriteEntry = new FavoriteEntry();
            favoriteEntry.id = storyId;
            favoriteEntry.image = imageUrl;
            favoriteEntry.name = title;
            favoriteEntry.cname = categoryName;
            favoriteEntry.type = "story";
            // For story entries bgcolor carries the publish date, and storycatid keeps the
            // category id as the original string.
            favoriteEntry.bgcolor = date;
            favoriteEntry.text = text;
            favoriteEntry.storycatid = categoryId;

            // The saved state is read from the database again at tap time, so each tap flips
            // between insert and delete. The entry is built in both cases so that delete gets one
            // with the same id.
            if (!(favoriteDatabase.favoriteDao().isFavorite(storyId) == 1)) {

                // set the item icon to filled
                item.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));

                favoriteDatabase.favoriteDao().insert(favoriteEntry);
                countStoryLike();
                // Show Toast
                Toast.makeText(this, R.string.strFavorite, Toast.LENGTH_SHORT).show();
            } else {
                // set the items icon to outlined
                item.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
                favoriteDatabase.favoriteDao().delete(favoriteEntry);
                countStoryUnlike();
            }
            // The new icon gets the same tint as the icons set up in onCreateOptionsMenu.
            item.getIcon().mutate().setColorFilter(getResources().getColor(R.color.deep_orange_500), PorterDuff.Mode.SRC_ATOP);
            return true;
        } else if (itemId == R.id.action_share) {
            // Counting, image loading and the interstitial all start together; the image reaches
            // StoryShareImageCallback only when Picasso finishes loading it.
            countStoryShare();
            shareTarget = new StoryShareImageCallback(this);
            Picasso.get().load(imageUrl).into(shareTarget);
            adManager.showFirstInterstitial(1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each counter call builds a fresh queue with Volley.newRequestQueue, which starts its own
     * worker threads, and posts storyId through CountRequest. The three story counters differ only
     * in the action named in the URL.
     */
    private void countStoryShare() {
        CountRequest request = new CountRequest(this, Request.Method.POST, "https://api.example/app/sayarikidayari/admin/ViewApi.php?apicall=storyshare", new CountResponseListener(this), new CountErrorListener(this), storyId);
        Volley.newRequestQueue(this).add(request);
    }

    private void countStoryLike() {
        CountRequest request = new CountRequest(this, Request.Method.POST, "https://api.example/app/sayarikidayari/admin/ViewApi.php?apicall=storylikeplus", new CountResponseListener(this), new CountErrorListener(this), storyId);
        Volley.newRequestQueue(this).add(request);
    }

    private void countStoryUnlike() {
        CountRequest request = new CountRequest(this, Request.Method.POST, "https://api.example/app/sayarikidayari/admin/ViewApi.php?apicall=storylikeminus", new CountResponseListener(this), new CountErrorListener(this), storyId);
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Follows the same pattern as the story counters, but CategoryViewRequest carries the category
     * id string instead of storyId.
     */
    private void countCategoryView(String catid) {
        CategoryViewRequest request = new CategoryViewRequest(this, Request.Method.POST, "https://api.example/app/sayarikidayari/admin/ViewApi.php?apicall=morecatview", new CountResponseListener(this), new CountErrorListener(this), catid);
        Volley.newRequestQueue(this).add(request);
    }

}
