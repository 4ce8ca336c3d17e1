package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.more.EarnMoneyActivity;
import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;
import com.obveno.shayarikidiaryhindi.ui.MoreAppsActivity;
import com.obveno.shayarikidiaryhindi.ui.PromotionActivity;
import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;
import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;
import com.obveno.shayarikidiaryhindi.ui.YourDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AppTestBase {

    /**
     * Each call builds a fresh SettingsActivity, so a second call shows what the screen reads back
     * from storage.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void theNotificationSwitchIsSaved() {
        SwitchCompat notifications = settings().findViewById(R.id.switch_button_notification);
        // Notifications start out switched on.
        assertTrue(notifications.isChecked());
        notifications.performClick();
        // The state is stored as the string "false" under the key notifications, not as a boolean.
        assertEquals("false", context().getSharedPreferences("status_app", Context.MODE_PRIVATE).getString("notifications", null));
        // A new settings screen must read the saved value back.
        assertFalse(((SwitchCompat) settings().findViewById(R.id.switch_button_notification)).isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws IOException {
        // The file is written before the activity starts, so the size shown at start-up includes
        // its 2048 bytes.
        File cached = new File(context().getCacheDir(), "image.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingsActivity activity = settings();
        assertEquals("2 kB", ((TextView) activity.findViewById(R.id.cachValue)).getText().toString());
        activity.findViewById(R.id.clearCache).performClick();
        assertFalse(cached.exists());
        assertEquals("0 Bytes", ((TextView) activity.findViewById(R.id.cachValue)).getText().toString());
    }

    @Test
    public void theUpdateCheckComparesTheServedVersionWithTheApps() throws Exception {
        SettingsActivity activity = settings();
        // With the store page unreachable, the check shows a network error and opens no dialog.
        backend.stop();
        activity.findViewById(R.id.checkUpdate).performClick();
        assertEquals("a store page that can't be read offers no update", "Network error, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        backend = BackendServer.startDefault();
        activity.findViewById(R.id.checkUpdate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the store serves 2.0, the app is 1.0", dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.obveno.shayarikidiaryhindi", shadowOf(activity).getNextStartedActivity().getDataString());

        // Raising the installed version name to 2.0 through the shadow package manager makes it
        // equal to the served version.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = "2.0";
        activity.findViewById(R.id.checkUpdate).performClick();
        assertEquals("No Update Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSuggestionFormRejectsAnEmptyNameAndPostsAFilledOne() {
        SuggestUsActivity activity = Robolectric.buildActivity(SuggestUsActivity.class).setup().get();
        // An empty name is rejected before anything is sent.
        activity.findViewById(R.id.sendmessage).performClick();
        assertEquals(context().getString(R.string.strEmptyName), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.username)).setText("Asha");
        ((EditText) activity.findViewById(R.id.useremail)).setText("asha@example.org");
        ((EditText) activity.findViewById(R.id.usermessage)).setText("More poems, please");
        // With all three fields filled, the backend receives one suggestion, and its message field
        // holds the typed text.
        activity.findViewById(R.id.sendmessage).performClick();
        waitFor(() -> backend.suggestions().size() == 1);
        assertEquals("More poems, please", backend.suggestions().get(0).get("message"));
        // The thank-you toast appears only after the post completes, so it is polled for.
        waitFor(() -> context().getString(R.string.strFeedback).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otherAppsAreListedAndATapOpensTheStore() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec1);
        // Three apps are listed; tapping position 1 opens the market link for that app's package.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.sample2", store.getDataString());
    }

    @Test
    public void anImageTheAppDownloadedIsListedOpensInThePagerAndCanBeDeleted() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Intent image = new Intent(context(), ImageViewActivity.class).putExtra("id", 101).putExtra("name", "image-101")
                .putExtra("cname", "प्यार").putExtra("type", "image").putExtra("bgcolor", "#FFFFFF")
                .putExtra("image", "https://content.example/images/quote_a.png");
        // A real download through ImageViewActivity creates the file that the downloads screen
        // then lists.
        Robolectric.buildActivity(ImageViewActivity.class, image).setup().get().findViewById(R.id.btn_download).performClick();
        waitFor(() -> FakeMediaStore.FILES.size() == 1 && FakeMediaStore.FILES.get(0).length() > 0);
        File saved = FakeMediaStore.FILES.get(0);

        YourDownloadActivity downloads = Robolectric.buildActivity(YourDownloadActivity.class).setup().get();
        RecyclerView grid = downloads.findViewById(R.id.recyclerViewId);
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(grid, 0, R.id.lyt_parent);
        Intent open = shadowOf(downloads).getNextStartedActivity();
        // The grid's intent is launched by hand, and the pager's first file must be the saved one.
        FullImageActivity pager = Robolectric.buildActivity(FullImageActivity.class, open).setup().get();
        assertEquals(saved, pager.imageFiles.get(0));
        pager.findViewById(R.id.imDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion needs confirmation; the positive button removes both the file and its page.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertEquals(0, pager.pagerAdapter.getCount());
    }

    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    public void earnMoneyAsksForPagesUntilTheFirstEmptyOne() {
        // No scrolling happens in this test, so any further pages must be asked for by the screen
        // on its own.
        EarnMoneyActivity activity = Robolectric.buildActivity(EarnMoneyActivity.class).setup().get();
        // 8 items come from a first page of 6 and a second page of 2.
        waitFor(() -> activity.earnList.size() == 8);
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Three seconds of real time with the looper pumped give any further request the chance to
        // happen; the counter must not move past 4.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        // page counts up once per request, so after asking for pages 1, 2 and the empty page 3 it
        // reads 4.
        assertEquals("pages 1 to 3 asked for, the third empty", 4, activity.page);
    }

    @Test
    public void earnMoneyAsksOnePageAtATimeAndAsksAgainForAFailedOne() throws Exception {
        EarnMoneyActivity activity = Robolectric.buildActivity(EarnMoneyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first page of 6 must be loaded and its progress bar hidden before the offline
        // scroll.
        waitFor(() -> activity.earnList.size() == 6 && activity.progressBar.getVisibility() != View.VISIBLE);
        backend.stop();
        // Scrolling to the end and back by one pixel fires the scroll listener twice, but only one
        // request may start while another is loading.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        assertEquals("one page asked for while one loads", 3, activity.page);
        // Once the failed request has ended, a one-pixel scroll with the server back asks for the
        // page again, and its 2 items bring the total to 8.
        waitFor(() -> activity.progressBar.getVisibility() != View.VISIBLE);
        backend = BackendServer.startDefault();
        list.scrollBy(0, 1);
        waitFor(() -> activity.earnList.size() == 8);
    }

    @Test
    public void thePromotionPageIsLoaded() {
        PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        // The web view must load the promotion page URL.
        assertEquals("https://apps.example/app/others/promotion.php", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
