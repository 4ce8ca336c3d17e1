/*
 * Shows the notifications stored on the device, newest first, and clears the new-notification flag
 * whenever the screen starts. onCreate builds the Room database, runs one raw select through the
 * DAO's database handle on the main thread, and copies each row into a NotificationQuote. The list
 * goes to a NotificationAdapter on a vertical RecyclerView. The Up button brings the parent screen
 * to the front and closes this one.
 */
package com.obveno.shayarikidiaryhindi.notification;

import androidx.core.app.NavUtils;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import storage.PrefsHelper;

import app.notification.NotificationAdapter;
import app.notification.NotificationQuote;
import quotes.NotificationQuoteDao_Impl;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.notification.db.NotificationDatabase;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ads2.AdManager;
import app.ads2.AdUtils;

public class NotificationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Static, so every onCreate replaces it with a newly built instance, and other code reading it
     * sees the latest one.
     */
    public static NotificationDatabase database ;

    /**
     * Created in onCreate and used in onStart; the activity lifecycle always runs onCreate before
     * onStart.
     */
    public PrefsHelper prefs;

    public ActionBar actionBar;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayShowHomeEnabled(true);

        actionBar.setTitle("Notification");
        AdUtils.setStatusBarColor(this,R.color.grey_5);
        AdUtils.setLightStatusBar(this);


        prefs = new PrefsHelper(getApplicationContext());


        RoomDatabase.Builder<NotificationDatabase> builder = Room.databaseBuilder(
                getApplicationContext(), NotificationDatabase.class, "mynotidb");
        // Required because the select below runs synchronously on the main thread; without it Room
        // throws IllegalStateException when the query runs.
        builder.allowMainThreadQueries();

        database= builder.build();
        adManager = new AdManager(NotificationActivity.this);
        adManager.loadBanner();
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));


        recyclerView= (RecyclerView) findViewById(R.id.rec);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        recyclerView.setLayoutManager(layoutManager);

        // load all stored notifications, newest first
        NotificationQuoteDao_Impl quoteDao = (NotificationQuoteDao_Impl) database.quoteDao();
        // The argument count is 0 because the SQL has no placeholders; descending id gives the
        // newest row first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notificationquotes order by id desc ", 0);
        Cursor cursor = quoteDao.__db.query(query, null);
        ArrayList<NotificationQuote> notificationList;
        try {
            // Each lookup throws IllegalArgumentException if the column is absent, so these names
            // must match the CREATE TABLE in NotificationDatabase_Impl.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int typeColumn = cursor.getColumnIndexOrThrow("type");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int bodyColumn = cursor.getColumnIndexOrThrow("body");
            int imageColumn = cursor.getColumnIndexOrThrow("image");
            int catidColumn = cursor.getColumnIndexOrThrow("catid");
            int urlColumn = cursor.getColumnIndexOrThrow("url");
            int imageidColumn = cursor.getColumnIndexOrThrow("imageid");
            int imagenameColumn = cursor.getColumnIndexOrThrow("imagename");
            int promotionurlColumn = cursor.getColumnIndexOrThrow("promotionurl");
            int promotionimageColumn = cursor.getColumnIndexOrThrow("promotionimage");
            int storycatidColumn = cursor.getColumnIndexOrThrow("storycatid");
            int storycatnameColumn = cursor.getColumnIndexOrThrow("storycatname");
            int storytitleColumn = cursor.getColumnIndexOrThrow("storytitle");
            // Sized from the row count; an empty table yields an empty list, and the adapter gets
            // zero rows.
            notificationList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NotificationQuote quote = new NotificationQuote();
                quote.id = cursor.getInt(idColumn);
                // All columns except id are nullable TEXT, so these fields can be null.
                quote.type = cursor.getString(typeColumn);
                quote.title = cursor.getString(titleColumn);
                quote.body = cursor.getString(bodyColumn);
                quote.image = cursor.getString(imageColumn);
                quote.catid = cursor.getString(catidColumn);
                quote.url = cursor.getString(urlColumn);
                quote.imageid = cursor.getString(imageidColumn);
                quote.imagename = cursor.getString(imagenameColumn);
                quote.promotionurl = cursor.getString(promotionurlColumn);
                quote.promotionimage = cursor.getString(promotionimageColumn);
                quote.storycatid = cursor.getString(storycatidColumn);
                quote.storycatname = cursor.getString(storycatnameColumn);
                quote.storytitle = cursor.getString(storytitleColumn);
                notificationList.add(quote);
            }
        } finally {
            // Runs even if mapping throws: the cursor is closed and the pooled query is released,
            // so the query must not be used after this.
            cursor.close();
            query.release();
        }

        // notificationList is always assigned here, because the try block either fills it or
        // throws.
        NotificationAdapter mAdapter = new NotificationAdapter(notificationList,NotificationActivity.this);
        recyclerView.setAdapter(mAdapter);


    }

    @Override
    public void onStart() {
        super.onStart();
        // clear the new-notification flag
        prefs.editor.putString("noti", "false");
        prefs.editor.commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The intent targets the parent activity declared for this screen.
                Intent intent = NavUtils.getParentActivityIntent(this);

                // These flags reuse an existing parent instance and bring it to the front instead
                // of stacking a new copy; finish then removes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
