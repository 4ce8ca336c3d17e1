/*
 * Robolectric tests that start the app as the launcher would and drive its main screen: switching
 * among the five tab fragments from the bottom bar and the drawer, the buttons that start other
 * screens, paging in the quotes and popular tabs, the back-button rating dialog, the launch rating
 * prompt and the flexible in-app update. The tests share the helpers launch, select,
 * assertOnlyVisible and nextScreen, and inherit waitFor, context() and the backend field from
 * AppTestBase. Paging tests stop the backend so that one page request fails, then start a new
 * BackendServer and scroll again, so the order stop, scroll, wait, restart matters. Some lists are
 * measured and laid out at 1080 by 1920 first, since a RecyclerView that was never laid out has no
 * child views to scroll or tap.
 */
package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;
import com.obveno.shayarikidiaryhindi.notification.NotificationActivity;
import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;
import com.obveno.shayarikidiaryhindi.ui.FavoriteActivity;
import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.popular.PopularImageFragment;
import app.popular.PopularPostFragment;
import app.popular.PopularTextFragment;
import app.today.TodayFragment;
import stubs.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /** Starts the launcher activity the manifest names, as the launcher would. */
    private static MainActivity launch() throws ClassNotFoundException {
        // An ACTION_MAIN intent with CATEGORY_LAUNCHER is what a home-screen launcher sends, and
        // setPackage keeps the query to this app's own activities, so the result depends only on
        // this manifest.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> launchers = context().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is expected. A manifest with none or with two fails here
        // instead of starting some other screen.
        assertEquals(1, launchers.size());
        // The class is loaded by the name the manifest declares, not named in the test, so a
        // change of launcher activity is noticed. asSubclass on the next line throws
        // ClassCastException if it is not a MainActivity.
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        // setup() runs create, start, postCreate and resume and makes the activity visible, so
        // onStart work such as the update check has already happened when this returns.
        return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), main).setup().get();
    }

    /**
     * setSelectedItemId acts like a user tap on the bottom bar and calls the activity's item
     * listener. Idling the main looper then runs whatever that listener posted, so callers can
     * assert straight after.
     */
    private static void select(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Exactly the expected tab may be not hidden, and every other tab must report isHidden, so
     * tabs are switched with show and hide. currentFragment must point at the shown one. A null
     * tab field fails here with a NullPointerException.
     */
    private static void assertOnlyVisible(MainActivity activity, Fragment shown) {
        for (Fragment tab : new Fragment[]{activity.homeFragment, activity.quotesFragment, activity.popularFragment, activity.postFragment, activity.moreFragment}) {
            assertEquals(tab == shown, !tab.isHidden());
        }
        assertEquals(shown, activity.currentFragment);
    }

    @Test
    public void homeOpensFirstAndEachBottomItemShowsItsTab() throws Exception {
        MainActivity activity = launch();
        // Home is the tab shown right after launch, before any selection.
        assertOnlyVisible(activity, activity.homeFragment);
        // Each bottom item id maps to one tab field. The sequence ends back on home to check that
        // a hidden tab can be shown again.
        select(activity, R.id.navigation_today);
        assertOnlyVisible(activity, activity.quotesFragment);
        select(activity, R.id.navigation_popular);
        assertOnlyVisible(activity, activity.popularFragment);
        select(activity, R.id.navigation_post);
        assertOnlyVisible(activity, activity.postFragment);
        select(activity, R.id.navigation_more);
        assertOnlyVisible(activity, activity.moreFragment);
        select(activity, R.id.navigation_home);
        assertOnlyVisible(activity, activity.homeFragment);

        NavigationView drawer = activity.findViewById(R.id.nav_drawer);
        // performIdentifierAction with no flags fires the drawer's item listener as a tap would.
        // The assertions below require the drawer entry to change the selected bottom item as well
        // as the visible tab.
        drawer.getMenu().performIdentifierAction(R.id.nav_popular, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_popular, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
        assertOnlyVisible(activity, activity.popularFragment);
    }

    @Test
    public void theApplicationMakesTheNotificationChannel() throws Exception {
        // Launching starts the Application. getNotificationChannel gives null for a channel that
        // was never created, so a non-null result shows the channel exists by then.
        launch();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("FCM_CHANNEL_ID"));
    }

    private static String nextScreen(MainActivity activity) {
        // getNextStartedActivity removes one recorded start from the shadow, so each click's
        // intent is read once, straight after the click. With nothing recorded it returns null and
        // getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homePostAndMoreEntriesStartTheirScreens() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.home_images).performClick();
        assertEquals(CategoryActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.home_shayari).performClick();
        assertEquals(ElderexCategoryActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.home_notifications).performClick();
        assertEquals(NotificationActivity.class.getName(), nextScreen(activity));

        select(activity, R.id.navigation_more);
        activity.findViewById(R.id.more_favorites).performClick();
        assertEquals(FavoriteActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.more_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity));

        select(activity, R.id.navigation_post);
        RecyclerView categories = activity.postFragment.getView().findViewById(R.id.rec_cat);
        // The post tab's category list fills asynchronously from the server, so the test waits
        // until both story categories are bound.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        // measure and layout make the RecyclerView create its row views, so that row 1 exists for
        // tap.
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        // Row 1 is the second category. Its intent carries the id and storycategory extras, the
        // same extras StoriesTest uses to open StoryMainActivity.
        tap(categories, 1, R.id.lyt_parent);
        Intent stories = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryMainActivity.class.getName(), stories.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing id extra fails this assertion instead of
        // matching.
        assertEquals(22, stories.getIntExtra("id", 0));
        assertEquals("बचपन की कहानियाँ", stories.getStringExtra("storycategory"));
    }

    @Test
    public void theQuotesTabShowsPageOneThenAppendsPageTwo() throws Exception {
        MainActivity activity = launch();
        select(activity, R.id.navigation_today);
        TodayFragment today = (TodayFragment) activity.quotesFragment;
        // Six items is one page, BackendServer.PAGE_SIZE.
        waitFor(() -> today.shayaris.size() == 6);
        today.recyclerView.measure(0, 0);
        today.recyclerView.layout(0, 0, 1080, 1920);
        // With the server stopped, the next page request fails. That lets the test check both that
        // only one request is made and that the list recovers after the failure.
        backend.stop();
        // Scrolling far past the end reaches the last item and asks for the next page. The
        // one-pixel scroll back up fires the scroll listener again while that request is still
        // open.
        today.recyclerView.scrollBy(0, 100000);
        today.recyclerView.scrollBy(0, -1);
        // The value 3 must hold after both scroll events, so the second event must not start a
        // request of its own.
        assertEquals("one page asked for while one loads", 3, today.pageNumber);
        waitFor(() -> !today.swipeRefresh.isRefreshing());
        // A new server is bound to the same port and the field is replaced, since a stopped
        // HttpServer cannot be started again.
        backend = BackendServer.startDefault();
        // A one-pixel scroll fires the listener again with the list still at its end, which must
        // ask for the page again. 11 is the six of page one plus five more.
        today.recyclerView.scrollBy(0, 1);
        waitFor(() -> today.shayaris.size() == 11);
    }

    @Test
    public void aRecreatedMainScreenHoldsFiveTabsAndALateErrorReachesNoDetachedTab() throws Exception {
        // The activity is built directly from its class rather than through launch, so the
        // controller stays at hand for recreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        select(controller.get(), R.id.navigation_today);
        TodayFragment today = (TodayFragment) controller.get().quotesFragment;
        waitFor(() -> today.shayaris.size() == 6);
        today.recyclerView.measure(0, 0);
        today.recyclerView.layout(0, 0, 1080, 1920);
        // The page request is started with the server down. Waiting on the old fragment's
        // indicator after recreate lets that failure be handled once the fragment is no longer in
        // a live activity, and any exception there fails the test.
        backend.stop();
        today.recyclerView.scrollBy(0, 100000);
        MainActivity recreated = controller.recreate().get();
        waitFor(() -> !today.swipeRefresh.isRefreshing());
        // There must be exactly the five tab fragments, so the restored tabs are not joined by a
        // second set.
        assertEquals(5, recreated.getSupportFragmentManager().getFragments().size());
        // After recreation home is shown again, even though the quotes tab was selected before.
        assertOnlyVisible(recreated, recreated.homeFragment);
    }

    @Test
    public void thePopularGridAsksOnePageAtATimeRetriesAFailedOneAndReloadsOnRefresh() throws Exception {
        MainActivity activity = launch();
        select(activity, R.id.navigation_popular);
        // The popular tab keeps its sub-tabs in its child fragment manager. findFirst().get()
        // throws NoSuchElementException if no PopularImageFragment is there.
        PopularImageFragment images = (PopularImageFragment) activity.popularFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PopularImageFragment).findFirst().get();
        // The test waits for page one and for the indicator to clear, so no request is open when
        // the server stops.
        waitFor(() -> images.shayaris.size() == 6 && !images.swipeRefresh.isRefreshing());
        backend.stop();
        // These three scroll events at or near the end happen while the failing request is open.
        // The assertion shows they made one request between them. The refresh check further down
        // shows that page holds the next page number to ask for.
        images.recyclerView.scrollBy(0, 100000);
        images.recyclerView.scrollBy(0, -1);
        images.recyclerView.scrollBy(0, 1);
        assertEquals("one page asked for while one loads", 3, images.page);
        waitFor(() -> !images.swipeRefresh.isRefreshing());
        // After the restart, a scroll up and back down fires the listener at the end again, and
        // the failed page must be fetched again. 12 is two full pages of six.
        backend = BackendServer.startDefault();
        images.recyclerView.scrollBy(0, -1);
        images.recyclerView.scrollBy(0, 1);
        waitFor(() -> images.shayaris.size() == 12);
        // onRefresh is called directly, as a swipe would call it. It must drop page two and load
        // page one again, leaving page at 2.
        images.onRefresh();
        waitFor(() -> !images.swipeRefresh.isRefreshing());
        assertEquals("a refresh shows page 1 again", 6, images.shayaris.size());
        assertEquals(2, images.page);
    }

    @Test
    public void eachPopularSubTabShowsItsListAndTheTextListPages() throws Exception {
        MainActivity activity = launch();
        select(activity, R.id.navigation_popular);
        // All three sub-tab pages exist once the popular tab is selected, and each loads its own
        // list.
        List<Fragment> pages = activity.popularFragment.getChildFragmentManager().getFragments();
        PopularImageFragment images = (PopularImageFragment) pages.stream().filter(f -> f instanceof PopularImageFragment).findFirst().get();
        PopularTextFragment texts = (PopularTextFragment) pages.stream().filter(f -> f instanceof PopularTextFragment).findFirst().get();
        PopularPostFragment posts = (PopularPostFragment) pages.stream().filter(f -> f instanceof PopularPostFragment).findFirst().get();
        waitFor(() -> images.shayaris.size() >= 6 && texts.shayaris.size() >= 6 && posts.stories.size() >= 6);
        // The adapters must be notified of the loaded items, so their counts match the backing
        // lists.
        assertEquals(texts.shayaris.size(), texts.adapter.getItemCount());
        assertEquals(posts.stories.size(), posts.adapter.getItemCount());
        // The image and text lists come from separate calls and must not mix types.
        assertEquals("image", images.shayaris.get(0).getType());
        assertEquals("text", texts.shayaris.get(0).getType());
        texts.recyclerView.measure(0, 0);
        texts.recyclerView.layout(0, 0, 1080, 1920);
        // The text list is laid out and scrolled to its end. 11 is six from page one plus five
        // from page two.
        texts.recyclerView.scrollBy(0, 100000);
        waitFor(() -> texts.shayaris.size() == 11);
    }

    @Test
    public void backAsksForARatingUntilNeverIsChosen() throws Exception {
        MainActivity activity = launch();
        // The first back press shows the rating dialog instead of closing the activity.
        activity.onBackPressed();
        assertTrue(activity.ratingDialog.isShowing());
        assertFalse(activity.isFinishing());
        // Choosing never stores the string TRUE under NOT_RATE_APP in the status_app preferences,
        // which outlast this activity.
        activity.ratingDialog.findViewById(R.id.button_never).performClick();
        assertEquals("TRUE", context().getSharedPreferences("status_app", Context.MODE_PRIVATE).getString("NOT_RATE_APP", null));

        // A second launch in the same test reads those preferences. Back now finishes the activity
        // at once, and ratingDialog is never set.
        MainActivity next = launch();
        next.onBackPressed();
        assertNull(next.ratingDialog);
        assertTrue(next.isFinishing());
    }

    @Test
    public void theLaunchPromptAppearsOnceItsDaysHavePassed() throws Exception {
        launch();
        // getLatestDialog is null when no dialog was made, and instanceof is false for null. So
        // both no dialog at all and a dialog that is not showing pass.
        assertFalse("not on the first day", ShadowDialog.getLatestDialog() instanceof Dialog && ShadowDialog.getLatestDialog().isShowing());
        // The first-launch time is moved three days back, at 86400000 ms per day. commit writes
        // synchronously, so the next launch reads the new value.
        context().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L).commit();
        launch();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // launch_count is 2 after the second launch, so each launch adds one. Three days and two
        // launches are enough for the prompt, but the exact thresholds are not pinned here.
        assertEquals(2, context().getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
    }

    /**
     * Config installs PlayStoreUpdates for this test only, so only here does
     * AppUpdateManagerFactory hand the app the fake manager.
     */
    @Test
    @Config(shadows = StartTest.PlayStoreUpdates.class)
    public void anUpdateOfferedAtStartIsDownloadedAndInstalled() throws Exception {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(context());
        // This must be set before launch, because the factory is asked during startup.
        PlayStoreUpdates.manager = updates;
        // Offers an update with available version code 2.
        updates.setUpdateAvailable(2);
        MainActivity activity = launch();
        // FakeAppUpdateManager shows its confirmation dialog when an update flow is started, and
        // the type check confirms the flow is FLEXIBLE, not IMMEDIATE.
        assertTrue("onStart starts the flexible flow", updates.isConfirmationDialogVisible());
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), updates.getTypeForUpdateInProgress());
        // These calls step the fake through accept, download start and download end, notifying the
        // install-state listeners the app registered.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // The looper is idled so the app's reaction to the finished download runs before the
        // snackbar is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's action is found by Material's own id. Tapping it must make the app call
        // completeUpdate, which is what makes the fake show its install splash.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    /** The Play Store's part: the update manager the app gets is the test's FakeAppUpdateManager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStoreUpdates {
        /**
         * The test and the shadow share this field. A test that installs the shadow without
         * setting it hands the app null.
         */
        static AppUpdateManager manager;

        /**
         * Replaces the static factory method for the app, and the context argument is ignored.
         */
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }
}
