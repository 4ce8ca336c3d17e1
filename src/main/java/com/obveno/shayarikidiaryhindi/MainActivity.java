/*
 * Hosts five tab fragments in one container and switches between them by hiding the visible one
 * and showing the chosen one; the bottom navigation listener does every switch, and the side
 * drawer only selects bottom items. On create it also requests storage read permission, counts
 * launches in the "apprater" preferences to decide whether to build and show a rating dialog in
 * code, and loads an adaptive banner ad sized to the screen width. Back press shows a second
 * rating dialog inflated from a layout unless the "status_app" preferences hold NOT_RATE_APP as
 * "TRUE". Each onStart asks Play for a flexible update and registers an install listener that
 * onStop unregisters; a downloaded update is offered through an indefinite snackbar. The
 * currentFragment field is the state shared by all tab transactions.
 */
package com.obveno.shayarikidiaryhindi;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;




import app.ads2.RateNowClickListener;
import app.ads2.ExtraTimeStore;
import app.ads2.AdUtils;
import app.ads2.RateLaterClickListener;
import app.ads2.NeverShowClickListener;
import app.database.DatabaseHelper;
import app.home.HomeFragment;
import app.listeners.CompleteUpdateClickListener;
import app.listeners.LaterRateClickListener;
import app.listeners.NeverRateClickListener;
import app.listeners.PermissionCancelClickListener;
import app.listeners.PermissionOkClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.RatingDialogKeyListener;
import app.more.MoreFragment;
import app.popular.PopularTabsFragment;
import app.post.PostFragment;
import app.today.TodayFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * The listener objects built here receive either the activity itself or the dialog they act on as
 * a constructor argument, and showInstallSnackbar is static so the install listener and update
 * callback can pass the activity in explicitly.
 */
public class MainActivity extends AppCompatActivity {

      /**
       * Each tab fragment is created once in the constructor and is final, so the same instance
       * that onCreate adds is the one navigationItemListener later shows or hides.
       */
      public final Fragment homeFragment;
      public final Fragment quotesFragment;

      public final Fragment popularFragment;

      public final Fragment postFragment;

      public final Fragment moreFragment;

      public AdView adView;
      public FrameLayout adContainer;
      public final FragmentManager fragmentManager;
    public ActionBar actionBar;
      /**
       * Names the visible tab; each navigation case hides it before showing the target, so it must
       * refer to an added fragment, which holds because all five are added in onCreate before
       * either navigation listener is attached.
       */
      public Fragment currentFragment;

/**
 * Runs before onCreate, so it only builds objects and reads the fragment manager; no view or
 * window is touched here.
 */
public MainActivity(){
 homeFragment = new HomeFragment();
quotesFragment = new TodayFragment();
popularFragment = new PopularTabsFragment();
postFragment = new PostFragment();
moreFragment = new MoreFragment();
fragmentManager = getSupportFragmentManager();
currentFragment = homeFragment;

}
      public Toolbar toolbar;
      /**
       * Request code passed to requestPermissions in onCreate for the storage read permission.
       */
      public int permissionRequestCode = 1;

      /**
       * Replaced by a new Dialog each time a back press reaches the rating branch; kept in a field
       * rather than a local so it outlives onBackPressed.
       */
      public Dialog ratingDialog;
      /**
       * Null until the first onStart, which is why onStop and the install listener test it before
       * unregistering; a new manager is created on every onStart.
       */
      public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

		// No saved fragments are restored: the five tabs below are added anew on every create.
		super.onCreate(null);


		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.activity_main);

         toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar first makes getSupportActionBar return it rather than null on the
        // next line.
        setSupportActionBar(toolbar);

         actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));

        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);


        // to check the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Reached when ActivityCompat.shouldShowRequestPermissionRationale returns true: a dialog is shown and no permission request is
            // made from this branch.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission needed");
            builder.setMessage("This permission is needed");
            PermissionOkClickListener okListener = new PermissionOkClickListener(this);
            builder.setPositiveButton("Ok", okListener);
            PermissionCancelClickListener cancelListener = new PermissionCancelClickListener(this);
            builder.setNegativeButton("cancel", cancelListener);
            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            // Reached when no rationale is due, which covers the very first request; the outcome
            // comes back tagged with permissionRequestCode, which is 1.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        }


		//____for rating the app

        ExtraTimeStore.activity = this;
        // ExtraTimeStore's fields are filled before the dialog below is built, because the dialog
        // builds its views from ExtraTimeStore.activity.
        ExtraTimeStore.packageName = getPackageName();
        // All rating counters for the code-built dialog live in this private "apprater" file:
        // dontshowagain, launch_count, date_firstlaunch, extra_days and extra_launches.
        ExtraTimeStore.prefs = ExtraTimeStore.activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Once "dontshowagain" is true this whole block is skipped, so launch_count and
        // date_firstlaunch stop being written and the dialog never appears again.
        if (!ExtraTimeStore.prefs.getBoolean("dontshowagain", false)) {
            ExtraTimeStore.prefsEditor = ExtraTimeStore.prefs.edit();
            // Both postponement values default to 0 when absent, leaving only the base gates of
            // one launch and two days.
            long extraDays = ExtraTimeStore.prefs.getLong("extra_days", 0L);
            long extraLaunches = ExtraTimeStore.prefs.getLong("extra_launches", 0L);
            // The stored count is read and bumped in memory; the new value is only staged in the
            // editor and reaches disk at the commit below. A fresh install reads 0 and stages 1.
            long launchCount = ExtraTimeStore.prefs.getLong("launch_count", 0L) + 1L;
            ExtraTimeStore.prefsEditor.putLong("launch_count", launchCount);
            long firstLaunch = ExtraTimeStore.prefs.getLong("date_firstlaunch", 0L);
            // Zero marks a first launch whose time was never stored, so the current time is
            // recorded exactly once and later launches measure from it.
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                ExtraTimeStore.prefsEditor.putLong("date_firstlaunch", firstLaunch);
            }

            // ask only after enough launches and two days (plus any postponed time) since the first launch
            if (launchCount >= 1 + extraLaunches
                    && System.currentTimeMillis() >= firstLaunch + 172800000 + extraDays) {

                // Reached only when both gates above pass. 172800000 ms is 48 h × 3,600,000 ms.
                // extraDays is added to this millisecond sum unchanged, so the
                // value stored under "extra_days" must itself be in milliseconds; one more day is
                // 86,400,000. With extra_launches at 0 the first counted launch already meets 1 >=
                // 1, so only the time gate applies; with extra_launches at 3, launch_count must be
                // at least 4.
                final Dialog dialog = new Dialog(ExtraTimeStore.activity);
                dialog.setTitle("Deseja avaliar o aplicativo Elderex ki Diary Hindi?");
                dialog.setCanceledOnTouchOutside(false);
                LinearLayout ll = new LinearLayout(ExtraTimeStore.activity);
                ll.setOrientation(LinearLayout.VERTICAL);
                // Minimum width in pixels, not density-independent units, so the dialog's physical
                // width varies with screen density.
                ll.setMinimumWidth(550);
                ll.setPadding(10, 10, 10, 10);

                //Ask the user
                TextView tv = new TextView(ExtraTimeStore.activity);
                tv.setText(R.string.strAskDesc1);
                tv.setWidth(250);
                tv.setTextSize(19);
                tv.setHeight(300);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(5, 5, 5, 5);
                ll.addView(tv);

                //Ask the user Rate Now Button
                Button rateNowButton = new Button(ExtraTimeStore.activity);
                rateNowButton.setTextColor(ExtraTimeStore.activity.getResources().getColor(R.color.colorwhite));
                rateNowButton.setBackground(ExtraTimeStore.activity.getResources().getDrawable(R.drawable.rounded_blue_box));
                rateNowButton.setTextColor(Color.WHITE);
                rateNowButton.setText(R.string.rate1);
                rateNowButton.setTextSize(18);
                // Each button listener receives the dialog so it can act on it after the click.
                rateNowButton.setOnClickListener(new RateNowClickListener(dialog));
                ll.addView(rateNowButton);
                // Layout params are read only after addView, because addView is what attaches
                // LinearLayout.LayoutParams; read before it the cast would yield null and
                // setMargins would fail.
                LinearLayout.LayoutParams rateNowParams = (LinearLayout.LayoutParams) rateNowButton.getLayoutParams();
                rateNowParams.setMargins(5, 3, 5, 3);
                rateNowButton.setLayoutParams(rateNowParams);

                //Ask the user Rate Later Button
                Button rateLaterButton = new Button(ExtraTimeStore.activity);
                rateLaterButton.setTextColor(ExtraTimeStore.activity.getResources().getColor(R.color.colorwhite));
                rateLaterButton.setBackground(ExtraTimeStore.activity.getResources().getDrawable(R.drawable.rounded_blue_box));
                rateLaterButton.setTextColor(Color.WHITE);
                rateLaterButton.setText(R.string.rate2);
                rateLaterButton.setTextSize(18);
                rateLaterButton.setOnClickListener(new RateLaterClickListener(dialog));
                ll.addView(rateLaterButton);
                LinearLayout.LayoutParams rateLaterParams = (LinearLayout.LayoutParams) rateLaterButton.getLayoutParams();
                rateLaterParams.setMargins(5, 3, 5, 3);
                rateLaterButton.setLayoutParams(rateLaterParams);

                //Ask the user Not Now Button
                Button noThanksButton = new Button(ExtraTimeStore.activity);
                noThanksButton.setTextColor(ExtraTimeStore.activity.getResources().getColor(R.color.colorwhite));
                noThanksButton.setBackground(ExtraTimeStore.activity.getResources().getDrawable(R.drawable.rounded_blue_box));
                noThanksButton.setTextColor(Color.WHITE);
                noThanksButton.setText("No, thanks");
                noThanksButton.setOnClickListener(new NeverShowClickListener(dialog));
                ll.addView(noThanksButton);
                LinearLayout.LayoutParams noThanksParams = (LinearLayout.LayoutParams) noThanksButton.getLayoutParams();
                // The last button gets no bottom margin, unlike the 3-pixel margins above and
                // below the other two.
                noThanksParams.setMargins(5, 3, 5, 0);
                noThanksButton.setLayoutParams(noThanksParams);

                // The content is set only after all three buttons are added, and the dialog is
                // shown only after that.
                dialog.setContentView(ll);
                dialog.show();
            }

            // Commit writes synchronously and runs whether or not the dialog was shown, so the
            // incremented launch count and first-launch time are saved on every counted launch.
            ExtraTimeStore.prefsEditor.commit();
        }


        // More, Post, Popular and Quotes are each added to nav_host_fragment and hidden in
        // a transaction of their own. The tags are the names that findFragmentByTag would use.

        FragmentTransaction moreTransaction = fragmentManager.beginTransaction();
        moreTransaction.add(R.id.nav_host_fragment, moreFragment,"More");
        moreTransaction.hide(moreFragment);
        // Each commit is asynchronous; the manager runs the queued transactions in commit order,
        // so More is added first and Home last.
        moreTransaction.commit();


        FragmentTransaction postTransaction = fragmentManager.beginTransaction();
        postTransaction.add(R.id.nav_host_fragment, postFragment,"Post");
        postTransaction.hide(postFragment);
        postTransaction.commit();


        FragmentTransaction popularTransaction = fragmentManager.beginTransaction();
        popularTransaction.add(R.id.nav_host_fragment, popularFragment,"Popular");
        popularTransaction.hide(popularFragment);
        popularTransaction.commit();


        FragmentTransaction quotesTransaction = fragmentManager.beginTransaction();
        quotesTransaction.add(R.id.nav_host_fragment, quotesFragment,"Quotes");
        quotesTransaction.hide(quotesFragment);
        quotesTransaction.commit();

        FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
        // Home is added last and, unlike the other four, is not hidden. This matches
        // currentFragment starting as homeFragment.
        homeTransaction.add(R.id.nav_host_fragment, homeFragment,"1");
        homeTransaction.commit();



        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // The ad view is built in code and placed inside the layout's container rather than
        // inflated, so its unit id and size can be set before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adContainer.addView(adView);


        // A default request with no extra targeting; the ad size must be set on the view before
        // loadAd is called.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        BottomNavigationView navigationView = findViewById(R.id.nav_view);
        // Every bottom tab change goes through navigationItemListener, including the changes the
        // drawer triggers.
        navigationView.setOnNavigationItemSelectedListener(navigationItemListener);



        NavigationView navigationViewDrawer = findViewById(R.id.nav_drawer);
        DrawerLayout navView = findViewById(R.id.drawer_layout);


        // Ties the drawer to the toolbar's navigation button; the two strings are read by
        // accessibility services when the drawer opens and closes.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, navView,toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        int colorPrimary = 0;
        // Context.getColor exists only from API 23, so older versions read the same color through
        // Resources; both branches paint the drawer arrow identically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorPrimary = getColor(R.color.deep_orange_500);
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(colorPrimary);
        } else {
            colorPrimary = getResources().getColor(R.color.deep_orange_500);
            actionBarDrawerToggle.getDrawerArrowDrawable().setColor(colorPrimary);
        }

        navView.addDrawerListener(actionBarDrawerToggle);

        // Brings the toolbar indicator in line with the drawer's current open or closed state;
        // without it the icon could show the wrong state after creation.
        actionBarDrawerToggle.syncState();



        // Drawer items select the matching bottom navigation item instead of changing fragments
        // directly, so navigationItemListener does the switch and both menus show the same choice.
        // navView.closeDrawer(Gravity.START) runs for every item, and true is returned even for unlisted
        // ids.
        navigationViewDrawer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item)
            {
                // Each case looks up the bottom view again and sets its selected id, which fires
                // navigationItemListener as if the user had tapped that bottom item.
                switch (item.getItemId())
                {
                    case R.id.nav_More:
                        BottomNavigationView navigationView = findViewById(R.id.nav_view);
                        navigationView.setSelectedItemId(R.id.navigation_more);
                        break;

                    case R.id.nav_home:
                        BottomNavigationView navigationView1 = findViewById(R.id.nav_view);
                        navigationView1.setSelectedItemId(R.id.navigation_home);
                        break;

                    case R.id.nav_quotes:
                        BottomNavigationView navigationView2 = findViewById(R.id.nav_view);
                        navigationView2.setSelectedItemId(R.id.navigation_today);
                        break;
                    case R.id.nav_popular :
                        BottomNavigationView navigationView3 = findViewById(R.id.nav_view);
                        navigationView3.setSelectedItemId(R.id.navigation_popular);
                        break;
                    case R.id.nav_post :
                        BottomNavigationView navigationView4 = findViewById(R.id.nav_view);
                        navigationView4.setSelectedItemId(R.id.navigation_post);
                        break;
                }

                navView.closeDrawer(Gravity.START);
                return true;
            }
        });

	}

    /**
     * Each case hides currentFragment and shows the target in one transaction, then updates
     * currentFragment before commit; the transaction already holds both fragments, so the early
     * assignment does not change what is committed. Example: from Home, choosing Post hides Home,
     * shows Post and sets currentFragment to Post. Choosing the tab already visible hides and
     * shows the same fragment. An unknown id returns false, which leaves the bottom item
     * unselected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationItemListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
                    homeTransaction.hide(currentFragment).show(homeFragment);
                    currentFragment = homeFragment;
                    homeTransaction.commit();

                    return true;


                case R.id.navigation_more:

                        FragmentTransaction moreTransaction = fragmentManager.beginTransaction();
                        moreTransaction.hide(currentFragment).show(moreFragment);
                        currentFragment = moreFragment;
                        moreTransaction.commit();


                    return true;


                case R.id.navigation_post:
                    FragmentTransaction postTransaction = fragmentManager.beginTransaction();
                    postTransaction.hide(currentFragment).show(postFragment);
                    currentFragment = postFragment;
                    postTransaction.commit();

                    return true;
                case R.id.navigation_today:
                    FragmentTransaction quotesTransaction = fragmentManager.beginTransaction();
                    quotesTransaction.hide(currentFragment).show(quotesFragment);
                    currentFragment = quotesFragment;
                    quotesTransaction.commit();

                    return true;
                case R.id.navigation_popular:
                    FragmentTransaction popularTransaction = fragmentManager.beginTransaction();
                    popularTransaction.hide(currentFragment).show(popularFragment);
                    currentFragment = popularFragment;
                    popularTransaction.commit();

                    return true;
            }
            return false;
        }
    };
    /**
     * Either performs the normal back action or, while NOT_RATE_APP is not "TRUE", shows the
     * rating dialog instead, so back does not leave the screen until that flag is set.
     */
    @Override
    public void onBackPressed()
    {
        // This "status_app" file is separate from the "apprater" file used in onCreate.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Starting from "" means equals below is called on a non-null string when the key is
        // absent; the null default is only used when the key exists.
        String notRateApp = "";
        if (prefs.contains("NOT_RATE_APP")) {
            notRateApp = prefs.getString("NOT_RATE_APP", null);
        }

        // Only the exact string "TRUE" lets back exit; any other stored value, or none, leads to
        // the dialog.
        if(notRateApp.equals("TRUE")) {
            super.onBackPressed();
        }
        else {
            // The dialog uses the app's Theme_Dialog style; the title is removed and a transparent
            // window background set before content is attached.
            ratingDialog = new Dialog(this, R.style.Theme_Dialog);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setCancelable(true);
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = ratingDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            MainActivity.this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // Anchors the dialog to the bottom of the screen and clears the dim flag so the
            // activity behind keeps its full brightness.
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

            // One helper instance is shared by the never and rate listeners below.
            DatabaseHelper databaseShow = new DatabaseHelper(getApplicationContext());

            // This later call overrides the setCancelable(true) above, so the dialog is not
            // cancelable and a back press while it shows is handled by RatingDialogKeyListener.
            ratingDialog.setCancelable(false);
            // The layout must be set before the findViewById calls on the dialog; before it those
            // lookups return null.
            ratingDialog.setContentView(R.layout.dialog_rating_app);
            LinearLayout linearLayoutRate = (LinearLayout)ratingDialog.findViewById(R.id.linear_layout_rate);

            Button laterClick, neverClick, rateClick;

            neverClick = (Button) ratingDialog.findViewById(R.id.button_never);
            laterClick = (Button) ratingDialog.findViewById(R.id.button_later);
            rateClick = (Button) ratingDialog.findViewById(R.id.rateClick);
            // The never and later listeners, and the key listener, receive the activity plus a
            // true argument; the never and rate listeners also receive the database helper.
            neverClick.setOnClickListener(new NeverRateClickListener(this, databaseShow, true));
            laterClick.setOnClickListener(new LaterRateClickListener(this, true));
            rateClick.setOnClickListener(new RateAppClickListener(this, databaseShow));
            ratingDialog.setOnKeyListener(new RatingDialogKeyListener(this, true));

            ratingDialog.show();
        }

    }

    /** Get the ad size for the device. */
    protected AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Metrics come from the default display, so widthPixels is the usable width in physical
        // pixels.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp by dividing by density and truncating. Example: 1080 pixels at
        // density 2.75 gives 392.7, cast to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code given to startUpdateFlowForResult in onStart, so only
        // update-flow results are handled; any non-OK result is only logged.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                Log.e("mm", "onActivityResult: app download failed");
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();

        // A new manager is created on every start, and the listener below is registered on this
        // one.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Registered on every onStart. onStop passes the same listener object to unregisterListener, which keeps
        // the two calls paired across start and stop cycles.
        appUpdateManager.registerListener(installStateListener);

        // The update info arrives asynchronously; the success callback runs later, and failure has
        // no listener here.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // An update is started only when one is available and the flexible type is
                // allowed; request code 100 routes its result to onActivityResult.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, 100);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

                    showInstallSnackbar(MainActivity.this);
                } else {

                    Log.e("mm2", "checkForAppUpdateAvailability: something else");
                }
            }
        });
    }

    /**
     * Reacts to download progress: DOWNLOADED brings up the install snackbar, INSTALLED detaches
     * this listener, and any other status is only logged with its numeric value.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showInstallSnackbar(MainActivity.this);
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                // The manager may still be null if a state arrives before onStart assigned it.
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }

            } else {
                Log.i("mm1", "InstallStateUpdatedListener: state: " + installState.installStatus());
            }
        }
    };


    @Override
    public void onStop() {
        // Guards against onStop running without a prior onStart having created the manager.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
    }

    /**
     * Static and given the activity explicitly, so both update callbacks can call it with
     * MainActivity.this; the snackbar is anchored to the content root.
     */
    public static void showInstallSnackbar(MainActivity activity) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts or it is replaced, so
        // the Install action stays reachable.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        // The install action receives the activity so it can complete the downloaded update.
        snackbar.setAction("Install", new CompleteUpdateClickListener(activity));
        snackbar.show();
    }

     public static final int INITIAL_VALUE = 0;

}
