package com.obveno.shayarikidiaryhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;
import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;
import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ImageQuotesTest extends AppTestBase {

    /**
     * findViewHolderForAdapterPosition returns null for a row with no view, so the row must
     * already be laid out.
     */
    static void tap(RecyclerView list, int position, int viewId) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /**
     * Passes a fixed category name with the id, then waits until the grid's first page has
     * arrived.
     */
    private CategoriesViewActivity openCategory(int id) {
        Intent intent = new Intent(context(), CategoriesViewActivity.class).putExtra("id", id).putExtra("catname", "प्यार");
        CategoriesViewActivity grid = Robolectric.buildActivity(CategoriesViewActivity.class, intent).setup().get();
        waitFor(() -> grid.shayaris.size() > 0);
        return grid;
    }

    @Test
    public void categoriesAreListedAndATapOpensThatCategorysGrid() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_cat);
        // Three categories are served; position 1 is expected to be id 2, named दोस्ती.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(list, 1, R.id.lyt_parent);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoriesViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
        assertEquals("दोस्ती", next.getStringExtra("catname"));
        // Opening a category is also counted as a categoryview for id 2.
        waitFor(() -> backend.count("ViewApi:categoryview", "2") == 1);

        // From here the refresh runs offline, so the list empties instead of reloading.
        backend.stop();
        activity.onRefresh();
        // The tile view is still attached although the refresh has already dropped its data, and
        // clicking it must start no activity.
        list.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        assertNull("a tap on a tile the refresh removed opens nothing", shadowOf(activity).getNextStartedActivity());
        // The refresh indicator stops first; the list's child views disappear only once layout
        // catches up.
        waitFor(() -> !activity.swipeRefresh.isRefreshing());
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("a lost connection is told as such", "No connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndAnEmptyPageAddsNothing() {
        CategoriesViewActivity grid = openCategory(1);
        // The first page holds 6 items.
        assertEquals(6, grid.shayaris.size());
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Scrolling far past the end reaches the last row, which loads the next page: 3 more
        // items, for 9 in all.
        list.scrollBy(0, 100000);
        waitFor(() -> grid.shayaris.size() == 9);
        // Another page is requested here and comes back empty. The wait ends once the page counter
        // has moved past this value and refreshing has stopped, and the list must still hold 9.
        int pageAfterTheLast = grid.currentPage;
        grid.onRefresh();
        waitFor(() -> grid.currentPage > pageAfterTheLast && !grid.swipeRefresh.isRefreshing());
        assertEquals("an empty page adds nothing", 9, grid.shayaris.size());
    }

    @Test
    public void pagerFavouriteTogglesTheRowAndDownloadWritesTheImage() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        CategoriesViewActivity grid = openCategory(1);
        // Robolectric records started intents but does not launch them, so the pager is built by
        // hand from the recorded intent.
        tap(grid.findViewById(R.id.recyclerView), 1, R.id.lyt_parent);
        Intent pagerIntent = shadowOf(grid).getNextStartedActivity();
        ActivityQuotesDetails pager = Robolectric.buildActivity(ActivityQuotesDetails.class, pagerIntent).setup().get();
        // The pager was opened at grid position 1, so that row's id is the one checked.
        int id = grid.shayaris.get(1).getId();
        // Opens the same "myfavdb" file the app writes, so each toggle can be read back directly.
        FavoriteDatabase favorites = Room.databaseBuilder(context(), FavoriteDatabase.class, "myfavdb").allowMainThreadQueries().build();

        // The first click stores the row and counts a likeplus; the second click removes the row
        // again.
        pager.findViewById(R.id.btn_favorite).performClick();
        assertEquals(1, favorites.favoriteDao().isFavorite(id));
        waitFor(() -> backend.count("CountApi:likeplus", String.valueOf(id)) == 1);
        pager.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, favorites.favoriteDao().isFavorite(id));

        // The house ad shows once it has loaded; clicking it opens the ad's URL and records a
        // click for 803 and an impression for counter 2.
        waitFor(() -> pager.adImageView.getVisibility() == View.VISIBLE);
        pager.adImageView.performClick();
        assertEquals("the house ad for counter 2 opens its page", "https://apps.example/offer/803",
                shadowOf(pager).getNextStartedActivity().getDataString());
        waitFor(() -> backend.count("viewapi:adsClick", "803") == 1 && backend.count("viewapi:adsImpression", "2") == 1);

        // Offline, the download has to fail without leaving a file behind.
        backend.stop();
        pager.findViewById(R.id.btn_download).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File Not Saved"));
        assertTrue("a failed fetch leaves no empty image", FakeMediaStore.FILES.isEmpty());
        // The new server is stored in the shared field so stopBackend stops it after the test.
        backend = BackendServer.startDefault();

        pager.findViewById(R.id.btn_download).performClick();
        waitFor(() -> FakeMediaStore.FILES.size() == 1 && FakeMediaStore.FILES.get(0).length() > 0);
        // The saved path must include the folder the download writes into.
        assertTrue(FakeMediaStore.FILES.get(0).getPath().contains("Elderex King"));
        waitFor(() -> backend.count("CountApi:download", String.valueOf(id)) == 1);
    }

    @Test
    public void singleImageShareAndWhatsAppSendTheImageThroughAChooser() {
        // The extras mirror what an image favourite row carries: id, name, category, type,
        // background colour and image URL.
        Intent intent = new Intent(context(), ImageViewActivity.class).putExtra("id", 101).putExtra("name", "image-101")
                .putExtra("cname", "प्यार").putExtra("type", "image").putExtra("bgcolor", "#FFFFFF")
                .putExtra("image", "https://content.example/images/quote_a.png");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        // Sharing is tried only once the image has loaded as a bitmap.
        waitFor(() -> activity.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        // The image is sent as a content URI under the app's provider authority.
        assertEquals("com.obveno.shayarikidiaryhindi.provider", image.getAuthority());

        activity.findViewById(R.id.btn_whatsapp).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        // The WhatsApp button also goes through a chooser, and its inner intent is pinned to the
        // WhatsApp package.
        assertEquals("a chooser, which starts where WhatsApp is missing", Intent.ACTION_CHOOSER, whatsApp.getAction());
        assertEquals("com.whatsapp", ((Intent) whatsApp.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }
}
