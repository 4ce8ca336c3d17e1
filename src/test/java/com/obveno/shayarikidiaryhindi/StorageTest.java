package com.obveno.shayarikidiaryhindi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.notification.db.NotificationDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quotes.FavoriteEntry;
import notifications.NotificationEntry;
import quotes.NotificationQuoteDao_Impl;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private FavoriteDatabase favorites() {
        return Room.databaseBuilder(context, FavoriteDatabase.class, "myfavdb").allowMainThreadQueries().build();
    }

    private NotificationDatabase notifications() {
        return Room.databaseBuilder(context, NotificationDatabase.class, "mynotidb").allowMainThreadQueries().build();
    }

    @Test
    public void favouriteIsFoundUntilDeletedAndOutlivesTheDatabaseHandle() {
        FavoriteEntry entry = new FavoriteEntry();
        entry.id = 42;
        entry.type = "text";
        entry.text = "quote";
        FavoriteDatabase db = favorites();
        assertEquals(0, db.favoriteDao().isFavorite(42));
        db.favoriteDao().insert(entry);
        db.close();

        FavoriteDatabase reopened = favorites();
        assertEquals(1, reopened.favoriteDao().isFavorite(42));
        assertEquals(0, reopened.favoriteDao().isFavorite(43));
        reopened.favoriteDao().deleteFavorite(entry);
        assertEquals(0, reopened.favoriteDao().isFavorite(42));
    }

    @Test
    public void storedNotificationComesBackWithEveryColumnAfterReopening() {
        NotificationEntry row = new NotificationEntry();
        String[] values = {"text", "title", "body", "image", "7", "url", "8", "name", "purl", "pimage", "21", "stories", "story"};
        row.setType(values[0]);
        row.setTitle(values[1]);
        row.setBody(values[2]);
        row.setImage(values[3]);
        row.setCatId(values[4]);
        row.setUrl(values[5]);
        row.setImageId(values[6]);
        row.setImageName(values[7]);
        row.setPromotionUrl(values[8]);
        row.setPromotionImage(values[9]);
        row.setStoryCatId(values[10]);
        row.setStoryCatName(values[11]);
        row.setStoryTitle(values[12]);
        NotificationDatabase db = notifications();
        db.quoteDao().insert(row);
        db.quoteDao().insert(row);
        db.close();

        NotificationDatabase reopened = notifications();
        NotificationQuoteDao_Impl dao = (NotificationQuoteDao_Impl) reopened.quoteDao();
        try (Cursor cursor = dao.__db.query("select type, title, body, image, catid, url, imageid, imagename, promotionurl,"
                + " promotionimage, storycatid, storycatname, storytitle, id from notificationquotes order by id", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            for (int i = 0; i < values.length; i++) {
                assertEquals(values[i], cursor.getString(i));
            }
            assertEquals("ids are given by the table", 2, cursor.getInt(13));
        }
    }
}
