/*
 * Robolectric tests of the shayari category grid, the text quote list of category 11, and the
 * buttons on each quote card: copy, favourite, download and the quote maker, whose colour pickers
 * are driven through their AlertDialog. openCategory starts the list with the same extras the
 * category grid sends, waits for quotes and lays the list out so cards exist for tap. Card actions
 * that reach the server are checked with backend.count under the quote's id.
 */
package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;
import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.elderex.adapters.QuotesAdapter;

@RunWith(RobolectricTestRunner.class)
public class TextQuotesTest extends AppTestBase {

    private CategoriesTextViewActivity openCategory() {
        Intent intent = new Intent(context(), CategoriesTextViewActivity.class).putExtra("id", 11).putExtra("catname", "ज़िंदगी");
        CategoriesTextViewActivity list = Robolectric.buildActivity(CategoriesTextViewActivity.class, intent).setup().get();
        waitFor(() -> list.shayaris.size() > 0);
        RecyclerView recycler = list.findViewById(R.id.recyclerViewtoday);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RecyclerView cards(CategoriesTextViewActivity list) {
        return list.findViewById(R.id.recyclerViewtoday);
    }

    @Test
    public void shayariCategoriesAreListedAndATapOpensThatCategorysQuotes() {
        ElderexCategoryActivity activity = Robolectric.buildActivity(ElderexCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_cat);
        // The adapter may still be null before loading completes, hence the null check before the
        // count of three.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(list, 0, R.id.lyt_parent);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoriesTextViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("id", 0));
        assertEquals("ज़िंदगी", next.getStringExtra("catname"));
        // Tapping a category posts one categoryview count for its id.
        waitFor(() -> backend.count("ViewApi:categoryview", "11") == 1);

        backend.stop();
        // The refresh starts with the server down, and row 1 is tapped before it fails. The old
        // tiles must already open nothing, and once the failure is handled none are shown.
        activity.onRefresh();
        list.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        assertNull("a tap on a tile the refresh removed opens nothing", shadowOf(activity).getNextStartedActivity());
        waitFor(() -> !activity.swipeRefresh.isRefreshing());
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void theListShowsPageOneThenAppendsPageTwo() {
        CategoriesTextViewActivity list = openCategory();
        // Page one is six cards, BackendServer.PAGE_SIZE.
        assertEquals(6, list.shayaris.size());
        cards(list).scrollBy(0, 100000);
        // Nine is six plus three, so the second page came back with fewer than six.
        waitFor(() -> list.shayaris.size() == 9);
        // The adapter was notified, so its count follows the list.
        assertEquals(9, cards(list).getAdapter().getItemCount());
    }

    @Test
    public void copyPutsTheQuoteAndTheAppLinkOnTheClipboard() {
        CategoriesTextViewActivity list = openCategory();
        // Tapping copy on card 0 sets the clipboard's primary clip.
        tap(cards(list), 0, R.id.copyBtn);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must start with the quote and also contain the app link string. Passing
        // the text as the message shows it when the check fails.
        assertTrue(copied, copied.startsWith(list.shayaris.get(0).getText()));
        assertTrue(copied, copied.contains(context().getString(R.string.applink)));
        waitFor(() -> backend.count("CountApi:copy", String.valueOf(list.shayaris.get(0).getId())) == 1);
    }

    @Test
    public void likeAddsTheFavouriteRowAndUnlikeRemovesIt() {
        CategoriesTextViewActivity list = openCategory();
        // The quote id is read before tapping so the favourite row and the counts can be checked
        // by id. QuotesAdapter keeps its database in a static field.
        int id = list.shayaris.get(1).getId();
        tap(cards(list), 1, R.id.favoriteBtn);
        assertEquals(1, QuotesAdapter.favoriteDatabase.favoriteDao().isFavorite(id));
        waitFor(() -> backend.count("CountApi:likeplus", String.valueOf(id)) == 1);
        tap(cards(list), 1, R.id.favoriteBtn);
        assertEquals(0, QuotesAdapter.favoriteDatabase.favoriteDao().isFavorite(id));
        waitFor(() -> backend.count("CountApi:likeminus", String.valueOf(id)) == 1);
    }

    @Test
    public void downloadWritesTheCardAsAJpegAndEverySecondOneShowsAnInterstitial() {
        // Registers FakeMediaStore under the authority media, which is the MediaStore authority,
        // so the image the app inserts lands in FakeMediaStore.FILES.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        CategoriesTextViewActivity list = openCategory();
        tap(cards(list), 0, R.id.downBtn);
        // One download gives exactly one .jpg file, and the file is not empty.
        assertEquals(1, FakeMediaStore.FILES.size());
        assertTrue(FakeMediaStore.FILES.get(0).getName().endsWith(".jpg"));
        assertTrue(FakeMediaStore.FILES.get(0).length() > 0);
        waitFor(() -> backend.count("CountApi:download", String.valueOf(list.shayaris.get(0).getId())) == 1);
        QuotesAdapter adapter = (QuotesAdapter) cards(list).getAdapter();
        // The second interstitial is loaded after the first download and is null after the second
        // download, which the message below reads as that download having shown it.
        assertNotNull(adapter.adManager.secondInterstitial);
        tap(cards(list), 0, R.id.downBtn);
        assertNull("every second download shows the second interstitial", adapter.adManager.secondInterstitial);
    }

    /**
     * Searches depth-first for the first view whose background is a ColorDrawable of exactly this
     * ARGB colour. It returns null when none matches, and pick then throws a NullPointerException.
     */
    private static View swatch(View view, int color) {
        if (view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == color) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = swatch(((ViewGroup) view).getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens a colour dialog from the maker, taps the matching swatch, confirms with the positive
     * button and waits until the dialog is gone. The latest dialog must be an androidx AlertDialog
     * or the cast fails.
     */
    private static void pick(ElderexMakerActivity maker, int button, int color) {
        maker.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        swatch(dialog.getWindow().getDecorView(), color).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void theMakerShowsTheQuoteAndAppliesThePickedColours() {
        CategoriesTextViewActivity list = openCategory();
        tap(cards(list), 0, R.id.quote_maker);
        // The maker is built from the intent the card started, so it receives the quote that the
        // card passes.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ElderexMakerActivity maker = Robolectric.buildActivity(ElderexMakerActivity.class, intent).setup().get();
        assertEquals(list.shayaris.get(0).getText(), ((TextView) maker.findViewById(R.id.elderexText)).getText().toString());

        pick(maker, R.id.maker_text_color, Color.YELLOW);
        // The picked text colour is applied to the quote text.
        assertEquals(Color.YELLOW, maker.elderexText.getCurrentTextColor());
        pick(maker, R.id.maker_background_color, Color.BLUE);
        // A picked background colour is set on backgroundView and makes the background image
        // invisible.
        assertEquals(Color.BLUE, ((ColorDrawable) maker.backgroundView.getBackground()).getColor());
        assertEquals(View.INVISIBLE, maker.backgroundImage.getVisibility());
    }
}
