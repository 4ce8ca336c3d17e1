/*
 * Tests the favorites screen against a Room database seeded before each test with one text row,
 * one image row and one story row. It checks that each row gets its own card type, that unliking
 * deletes the row and reports it, that copy fills the clipboard, and how the image card's download
 * and click behave. Backend reports arrive asynchronously, so their counters are polled with
 * waitFor.
 */
package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.ui.FavoriteActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quotes.FavoriteEntry;
import app.quotes.QuoteAdapter;
import stubs.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest extends AppTestBase {

    /**
     * Sets every column directly; the same columns serve all three kinds, and a story row's
     * bgcolor holds something other than a colour.
     */
    private static FavoriteEntry entry(int id, String type, String name, String cname, String bgcolor, String image, String text, String storycatid) {
        FavoriteEntry entry = new FavoriteEntry();
        entry.id = id;
        entry.type = type;
        entry.name = name;
        entry.cname = cname;
        entry.bgcolor = bgcolor;
        entry.image = image;
        entry.text = text;
        entry.storycatid = storycatid;
        return entry;
    }

    @Before
    public void storeOneOfEachKind() {
        // Uses the database file name "myfavdb", which the activity is expected to load from;
        // main-thread queries are allowed because this runs on the test thread.
        FavoriteDatabase db = Room.databaseBuilder(context(), FavoriteDatabase.class, "myfavdb").allowMainThreadQueries().build();
        db.favoriteDao().insert(entry(112, "text", "text-112", "ज़िंदगी", "#283593", "", "दिल की बात", null));
        db.favoriteDao().insert(entry(101, "image", "image-101", "प्यार", "#FFFFFF", "https://content.example/images/quote_a.png", "", null));
        db.favoriteDao().insert(entry(501, "story", "कहानी 501", "प्रेरक कहानियाँ", "2026-12-01", "https://content.example/images/story.png", "<p>text</p>", "21"));
        db.close();
    }

    private FavoriteActivity open() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        // The activity loads its rows asynchronously, so the wait ends only when all three seeded
        // rows are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A 5000 px tall layout gives all three cards view holders;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return activity;
    }

    @Test
    public void eachKindOfCardIsShownForItsRow() {
        RecyclerView list = open().findViewById(R.id.rec);
        // The expected order follows the ids in descending order, 501, 112, 101, not the order of
        // insertion.
        assertTrue("newest first: the story", list.findViewHolderForAdapterPosition(0) instanceof QuoteAdapter.StoryViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof QuoteAdapter.TextViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof QuoteAdapter.ImageViewHolder);
    }

    @Test
    public void unlikeRemovesTheRowAndTheCard() {
        FavoriteActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rec);
        // Position 1 is the text row with id 112.
        tap(list, 1, R.id.favoriteBtn);
        assertEquals(0, FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(112));
        // The unlike also reaches the backend as a likeminus count for id 112.
        waitFor(() -> backend.count("CountApi:likeminus", "112") == 1);
        // The card leaves the list only after a refresh reloads the rows.
        activity.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void copyFillsTheClipboard() {
        tap(open().findViewById(R.id.rec), 1, R.id.copyBtn);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("दिल की बात"));
        waitFor(() -> backend.count("CountApi:copy", "112") == 1);
    }

    @Test
    public void theImageCardsDownloadTellsAFailedFetchAndLeavesNoEmptyImage() throws Exception {
        // Registered under "media", so the download's MediaStore writes land in
        // FakeMediaStore.FILES.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        RecyclerView list = open().findViewById(R.id.rec);
        // Position 2 is the image row with id 101.
        View download = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.downBtn);
        // With the server stopped, the image fetch has to fail.
        backend.stop();
        download.performClick();
        // The end of the attempt is marked by the latest dialog closing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File Not Saved"));
        // The failed fetch must leave no MediaStore entry behind.
        assertTrue(FakeMediaStore.FILES.isEmpty());
        // The new server goes into the shared field so that stopBackend stops it after the test.
        backend = BackendServer.startDefault();
        download.performClick();
        // The second attempt must produce exactly one file with content.
        waitFor(() -> FakeMediaStore.FILES.size() == 1 && FakeMediaStore.FILES.get(0).length() > 0);
    }

    @Test
    public void theImageCardOpensTheImageWithTheRowsExtras() {
        FavoriteActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rec);
        // A click on the card itself, not on one of its buttons, opens the image screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
        assertEquals("https://content.example/images/quote_a.png", next.getStringExtra("image"));
        assertEquals("प्यार", next.getStringExtra("cname"));
        // Opening the image is also reported as a view count for id 101.
        waitFor(() -> backend.count("ViewApi:shayariimageview", "101") == 1);
    }
}
