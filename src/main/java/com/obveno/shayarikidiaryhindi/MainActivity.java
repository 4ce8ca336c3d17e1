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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c_2;
import androidx.fragment.app.o_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i_2;
import com.google.android.play.core.install.InstallState;

import e.j_2;

import app.ads.r60;

import f7.q_2;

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
import app.velsaria.TodayFragment;

import u6.g_2;

/**
 * Hosts five fragments in nav_host_fragment, switched from a bottom navigation bar and a drawer.
 * It also shows a footer banner, two rating prompts and an in-app update check.
 */
public class MainActivity extends j_2 {

      public final o_2 homeFragment;
      public final o_2 quotesFragment;

      public final o_2 popularFragment;

      public final o_2 postFragment;

      public final o_2 moreFragment;

      public AdView adView;
      public FrameLayout adContainer;
      public final FragmentManager fragmentManager;
    public e.a_2 actionBar;
      public o_2 currentFragment;

/**
 * Each activity instance creates its own five fragments, and currentFragment starts as
 * homeFragment.
 */
public MainActivity(){
 homeFragment = new HomeFragment();
quotesFragment = new TodayFragment();
popularFragment = new PopularTabsFragment();
postFragment = new PostFragment();
moreFragment = new MoreFragment();
fragmentManager = z();
currentFragment = homeFragment;

}
      public Toolbar toolbar;
      public int permissionRequestCode = 1;

      public Dialog ratingDialog;
      public z6.b_2 appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		setContentView(R.layout.activity_main);

         toolbar = (Toolbar) findViewById(R.id.toolbar);
        F(toolbar);

         actionBar = D();
        actionBar.l(new ColorDrawable(Color.parseColor("#ffffff")));

        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);


        // to check the permission
        if (a0.a_2.d(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Reached when a0.a_2.d returns true: a dialog is shown and no permission request is
            // made from this branch.
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
            AlertController.b_2 params = builder.a;
            params.e = "Permission needed";
            params.g = "This permission is needed";
            PermissionOkClickListener okListener = new PermissionOkClickListener(this);
            params.h = "Ok";
            params.i = okListener;
            PermissionCancelClickListener cancelListener = new PermissionCancelClickListener(this);
            params.j = "cancel";
            params.k = cancelListener;
            androidx.appcompat.app.b_2 dialog = builder.a();
            dialog.show();

        } else {
            // Requests the permission directly with permissionRequestCode, which is 1.
            a0.a_2.c(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        }


		//____for rating the app

        ExtraTimeStore.context = this;
        // ExtraTimeStore's fields are filled before the dialog below is built, because the dialog
        // builds its views from ExtraTimeStore.context. Mode 0 is Context.MODE_PRIVATE.
        ExtraTimeStore.packageName = getPackageName();
        ExtraTimeStore.preferences = ExtraTimeStore.context.getSharedPreferences("apprater", 0);

        // Once "dontshowagain" is true, nothing in this block runs, so launches are no longer
        // counted.
        if (!ExtraTimeStore.preferences.getBoolean("dontshowagain", false)) {
            ExtraTimeStore.editor = ExtraTimeStore.preferences.edit();
            ExtraTimeStore.extraDays = ExtraTimeStore.preferences.getLong("extra_days", 0L);
            ExtraTimeStore.extraLaunches = ExtraTimeStore.preferences.getLong("extra_launches", 0L);
            // Every call to onCreate counts as a launch, including when the activity is recreated,
            // because the count is read and incremented here with no other check.
            long launchCount = ExtraTimeStore.preferences.getLong("launch_count", 0L) + 1L;
            ExtraTimeStore.editor.putLong("launch_count", launchCount);
            long firstLaunch = ExtraTimeStore.preferences.getLong("date_firstlaunch", 0L);
            // A stored 0 means no first launch has been recorded. The current time is written once
            // and then kept on later launches.
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                ExtraTimeStore.editor.putLong("date_firstlaunch", firstLaunch);
            }

            // ask only after enough launches and two days (plus any postponed time) since the first launch
            if (launchCount >= 1 + ExtraTimeStore.extraLaunches
                    && System.currentTimeMillis() >= firstLaunch + 172800000 + ExtraTimeStore.extraDays) {

                // Reached only when both gates above pass. 172800000 ms is 48 h × 3,600,000 ms.
                // ExtraTimeStore.extraDays is added to this millisecond sum unchanged, so the
                // value stored under "extra_days" must itself be in milliseconds; one more day is
                // 86,400,000. With extra_launches at 0 the first counted launch already meets 1 >=
                // 1, so only the time gate applies; with extra_launches at 3, launch_count must be
                // at least 4.
                final Dialog dialog = new Dialog(ExtraTimeStore.context);
                dialog.setTitle("Deseja avaliar o aplicativo Elderex ki Diary Hindi?");
                dialog.setCanceledOnTouchOutside(false);
                LinearLayout ll = new LinearLayout(ExtraTimeStore.context);
                ll.setOrientation(LinearLayout.VERTICAL);
                // These sizes are raw pixels, so the dialog's width and the text box's height
                // change in physical size with screen density. The text sizes are in sp.
                ll.setMinimumWidth(550);
                ll.setPadding(10, 10, 10, 10);

                //Ask the user
                TextView tv = new TextView(ExtraTimeStore.context);
                tv.setText(R.string.strAskDesc1);
                tv.setWidth(250);
                tv.setTextSize(19);
                tv.setHeight(300);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(5, 5, 5, 5);
                ll.addView(tv);

                //Ask the user Rate Now Button
                Button b1 = new Button(ExtraTimeStore.context);
                b1.setTextColor(ExtraTimeStore.context.getResources().getColor(R.color.colorwhite));
                b1.setBackground(ExtraTimeStore.context.getResources().getDrawable(R.drawable.rounded_blue_box));
                b1.setTextColor(Color.WHITE);
                b1.setText(R.string.rate1);
                b1.setTextSize(18);
                b1.setOnClickListener(new RateNowClickListener(dialog));
                ll.addView(b1);
                // getLayoutParams is read only after addView, because a view has no LayoutParams
                // until a parent assigns them. LinearLayout assigns LinearLayout.LayoutParams, and
                // the cast depends on that.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) b1.getLayoutParams();
                params.setMargins(5, 3, 5, 3);
                b1.setLayoutParams(params);

                //Ask the user Rate Later Button
                Button b2 = new Button(ExtraTimeStore.context);
                b2.setTextColor(ExtraTimeStore.context.getResources().getColor(R.color.colorwhite));
                b2.setBackground(ExtraTimeStore.context.getResources().getDrawable(R.drawable.rounded_blue_box));
                b2.setTextColor(Color.WHITE);
                b2.setText(R.string.rate2);
                b2.setTextSize(18);
                b2.setOnClickListener(new RateLaterClickListener(dialog));
                ll.addView(b2);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) b2.getLayoutParams();
                params2.setMargins(5, 3, 5, 3);
                b2.setLayoutParams(params2);

                //Ask the user Not Now Button
                Button b3 = new Button(ExtraTimeStore.context);
                b3.setTextColor(ExtraTimeStore.context.getResources().getColor(R.color.colorwhite));
                b3.setBackground(ExtraTimeStore.context.getResources().getDrawable(R.drawable.rounded_blue_box));
                b3.setTextColor(Color.WHITE);
                b3.setText("No, thanks");
                b3.setOnClickListener(new NeverShowClickListener(dialog));
                ll.addView(b3);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) b3.getLayoutParams();
                params3.setMargins(5, 3, 5, 0);
                b3.setLayoutParams(params3);

                dialog.setContentView(ll);
                dialog.show();
            }

            // This commit runs whether or not the dialog was shown, so the new launch count and
            // first-launch time are saved on every counted launch.
            ExtraTimeStore.editor.commit();
        }


        // More, Post, Popular and Quotes are each added to nav_host_fragment and passed to l() in
        // a transaction of their own. The tags are the names that findFragmentByTag would use.
        FragmentManager fm = fragmentManager;

        c_2 fragmentTransaction = new c_2(fm);
        fragmentTransaction.e(R.id.nav_host_fragment, moreFragment ,"More", 1);
        fragmentTransaction.l(moreFragment);
        fragmentTransaction.c();

        FragmentManager fm3 = fragmentManager;

        c_2 fragmentTransaction3 = new c_2(fm3);
        fragmentTransaction3.e(R.id.nav_host_fragment, postFragment ,"Post", 1);
        fragmentTransaction3.l(postFragment);
        fragmentTransaction3.c();

        FragmentManager fm4 = fragmentManager;

        c_2 fragmentTransaction4 = new c_2(fm4);
        fragmentTransaction4.e(R.id.nav_host_fragment, popularFragment,"Popular", 1);
        fragmentTransaction4.l(popularFragment);
        fragmentTransaction4.c();


        FragmentManager fm2 = fragmentManager;
        c_2 fragmentTransaction2 = new c_2(fm2);
        fragmentTransaction2.e(R.id.nav_host_fragment, quotesFragment ,"Quotes", 1);
        fragmentTransaction2.l(quotesFragment);
        fragmentTransaction2.c();

        FragmentManager fm1 = fragmentManager;
        c_2 fragmentTransaction1 = new c_2(fm1);
        // Home is added last and, unlike the other four, is not passed to l(). This matches
        // currentFragment starting as homeFragment.
        fragmentTransaction1.e(R.id.nav_host_fragment, homeFragment,"1", 1);
        fragmentTransaction1.c();



        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        adContainer.addView(adView);


        y3.e_2 adRequest = new y3.e_2(new y3.e_2.a_2());

        // Get the ad size.
        y3.f_2 adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.a(adRequest);


        BottomNavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setOnNavigationItemSelectedListener(navigationItemListener);



        NavigationView navigationViewDrawer = findViewById(R.id.nav_drawer);
        DrawerLayout navView = findViewById(R.id.drawer_layout);


        e.c_2 actionBarDrawerToggle = new e.c_2(this, navView,toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void c(View view) {
                e(1);
                if(e) {
                    int tempStatusBarColor = g;
                    this.a.d(tempStatusBarColor);
                }
                return;
            }
        };

        int colorPrimary = 0;
        // Context.getColor(int) exists from API 23 on. Older devices use Resources.getColor, and
        // both branches give the same color to the drawer indicator.
        if (Build.VERSION.SDK_INT >= 23) {
            colorPrimary = getColor(R.color.deep_orange_500);
            actionBarDrawerToggle.c.b(colorPrimary);
        } else {
            colorPrimary = getResources().getColor(R.color.deep_orange_500);
            actionBarDrawerToggle.c.b(colorPrimary);
        }

        navView.setDrawerListener(actionBarDrawerToggle);

        boolean isDrawerOpen = false;
        DrawerLayout drawerLayout = actionBarDrawerToggle.b;
        View drawerView  = drawerLayout.d(Gravity.START);
        if (drawerView != null) {
            isDrawerOpen = drawerLayout.m(drawerView);
        }
        // Passes 1 only when a START drawer exists and is open. A missing START drawer counts as
        // closed.
        actionBarDrawerToggle.e(isDrawerOpen ? 1 : 0);
        if (actionBarDrawerToggle.e) {
            g.f_2 indicator = actionBarDrawerToggle.c;

            DrawerLayout drawerLayout2 = actionBarDrawerToggle.b;
            View drawerView2  = drawerLayout2.d(Gravity.START);
            boolean isDrawerOpen2 = false;
            if (drawerView2 != null) {
                isDrawerOpen2 = drawerLayout2.m(drawerView2);
            }
            // Content description g is used while the drawer is open, and f while it is closed.
            int contentDescRes = isDrawerOpen2 ? actionBarDrawerToggle.g : actionBarDrawerToggle.f;
            // Setting h makes this warning log at most once per toggle.
            if (!actionBarDrawerToggle.h && !actionBarDrawerToggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                actionBarDrawerToggle.h = true;
            }
            actionBarDrawerToggle.a.a(indicator, contentDescRes);
        }



        // Drawer items select the matching bottom navigation item instead of changing fragments
        // directly, so navigationItemListener does the switch and both menus show the same choice.
        // navView.b(Gravity.START) runs for every item, and true is returned even for unlisted
        // ids.
        navigationViewDrawer.setNavigationItemSelectedListener(new NavigationView.a_2() {
            @Override
            public boolean a(MenuItem item)
            {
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

                navView.b(Gravity.START);
                return true;
            }
        });

	}

    public BottomNavigationView.b_2 navigationItemListener = new BottomNavigationView.b_2() {
        @Override
        public boolean a(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    c_2 fragmentTransaction1 = new c_2(fragmentManager);
                    fragmentTransaction1.l(homeFragment);
                    fragmentTransaction1.c();

                    return true;


                case R.id.navigation_more:

                        c_2 fragmentTransaction2 = new c_2(fragmentManager);
                        fragmentTransaction2.l(moreFragment);
                        fragmentTransaction2.c();


                    return true;


                case R.id.navigation_post:
                    c_2 fragmentTransaction3 = new c_2(fragmentManager);
                    fragmentTransaction3.l(postFragment);
                    fragmentTransaction3.c();

                    return true;
                case R.id.navigation_today:
                    c_2 fragmentTransaction4 = new c_2(fragmentManager);
                    fragmentTransaction4.l(quotesFragment);
                    fragmentTransaction4.c();

                    return true;
                case R.id.navigation_popular:
                    c_2 fragmentTransaction5 = new c_2(fragmentManager);
                    fragmentTransaction5.l(popularFragment);
                    fragmentTransaction5.c();

                    return true;
            }
            // Any id not listed above returns false.
            return false;
        }
    };
    @Override
    public void onBackPressed()
    {
        // Mode 0 is Context.MODE_PRIVATE. This "status_app" file is separate from the "apprater"
        // file used in onCreate.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("status_app", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String notRateApp = "";
        // notRateApp starts as an empty string and is overwritten only when the key exists, so
        // equals is never called on a missing value. Only the exact value "TRUE" skips the dialog.
        if (prefs.contains("NOT_RATE_APP")) {
            notRateApp = prefs.getString("NOT_RATE_APP", null);
        }

        if(notRateApp.equals("TRUE")) {
            s.b();
        }
        else {
            ratingDialog = new Dialog(this, R.style.Theme_Dialog);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setCancelable(true);
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = ratingDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            MainActivity.this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            wlp.gravity = Gravity.BOTTOM;
            // Clearing FLAG_DIM_BEHIND leaves the activity behind the bottom-aligned dialog
            // undimmed.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

            DatabaseHelper databaseShow = new DatabaseHelper(getApplicationContext());

            // This setCancelable(false) overrides the true set above, so back presses and outside
            // touches do not cancel the dialog.
            ratingDialog.setCancelable(false);
            ratingDialog.setContentView(R.layout.dialog_rating_app);
            LinearLayout linearLayoutRate = (LinearLayout)ratingDialog.findViewById(R.id.linear_layout_rate);

            Button laterClick, neverClick, rateClick;

            neverClick = (Button) ratingDialog.findViewById(R.id.button_never);
            laterClick = (Button) ratingDialog.findViewById(R.id.button_later);
            rateClick = (Button) ratingDialog.findViewById(R.id.rateClick);
            neverClick.setOnClickListener(new NeverRateClickListener(this, databaseShow, true));
            laterClick.setOnClickListener(new LaterRateClickListener(this, true));
            rateClick.setOnClickListener(new RateAppClickListener(this, databaseShow));
            ratingDialog.setOnKeyListener(new RatingDialogKeyListener(this, true));

            ratingDialog.show();
        }

    }

    /** Get the ad size for the device. */
    protected y3.f_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size, truncating the result. For example, 1080 px
        // at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size.
        return y3.f_2.a(this, adWidth);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed with the update flow in onStart. Other request codes are
        // left to super.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                Log.e("mm", "onActivityResult: app download failed");
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();

        // lazily create the shared app update component
        r60 updateComponent;
        // The shared component is checked and created under the z6.d_2 class lock, so concurrent
        // callers get a single instance and later onStart calls reuse it.
        synchronized (z6.d_2.class) {
            if (z6.d_2.a == null) {
                z6.i_2 module = new z6.i_2(6);
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when getApplicationContext returns null.
                module.n = new z6.i_2(applicationContext == null ? this : applicationContext);
                z6.d_2.f(module.n, z6.i_2.class);
                z6.d_2.a = new r60((z6.i_2) module.n);
            }
            updateComponent = z6.d_2.a;
        }
        appUpdateManager = (z6.b_2) ((q_2) updateComponent.t).zza_4();

        // Registered on every onStart. onStop passes the same listener object to a(), which keeps
        // the two calls paired across start and stop cycles.
        appUpdateManager.e(installStateListener);

        i7.j_2 appUpdateInfoTask = appUpdateManager.c();
        appUpdateInfoTask.a(i7.d_2.a, new i7.b_2() {
            @Override
            public void d(Object obj) {
                z6.a_2 appUpdateInfo = (z6.a_2) obj;
                if (appUpdateInfo.a == 2 && appUpdateInfo.a(z6.c_2.c(0)) != null) {
                    try {
                        // The 100 here must match the check in onActivityResult.
                        appUpdateManager.d(appUpdateInfo, 0, MainActivity.this, 100);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.b == 11) {//DownloadStatus.DOWNLOADED

                    showInstallSnackbar(MainActivity.this);
                } else {

                    Log.e("mm2", "checkForAppUpdateAvailability: something else");
                }
            }
        });
    }

    public d7.a_2 installStateListener = new d7.a_2() {
        @Override
        public void a(Object obj) {
            InstallState installState = (InstallState) obj;
            if (installState.c() == 11) {
                showInstallSnackbar(MainActivity.this);
            } else if (installState.c() == 4) {
                // This listener field exists before onStart assigns appUpdateManager, hence the
                // null check.
                if (appUpdateManager != null) {
                    appUpdateManager.a(installStateListener);
                }

            } else {
                Log.i("mm1", "InstallStateUpdatedListener: state: " + installState.c());
            }
        }
    };


    @Override
    public void onStop() {
        // appUpdateManager is assigned only in onStart, so it can still be null here.
        if (appUpdateManager != null) {
            appUpdateManager.a(installStateListener);
        }
        super.onStop();
    }

    public static void showInstallSnackbar(MainActivity activity) {
        View view = activity.findViewById(android.R.id.content);
        int[] styleAttrs = Snackbar.s;
        ViewGroup parentGroup = null;
        // walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
        while (true) {
            // A CoordinatorLayout ends the walk at once. A FrameLayout is remembered and ends the
            // walk only if it is the content frame. If nothing was remembered, including when the
            // content view is not found, the method throws below.
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                parentGroup = (ViewGroup) view;
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(styleAttrs);
        // The mtrl snackbar layout is chosen only when both style attributes resolve; -1 marks an
        // attribute that did not resolve.
        int firstResourceId = array.getResourceId(0, -1);
        int secondResourceId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                firstResourceId != -1 && secondResourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, content, content);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText("New app is ready!");
        // -2 is the value of Snackbar.LENGTH_INDEFINITE.
        snackbar.e = -2;
        CompleteUpdateClickListener installClick = new CompleteUpdateClickListener(activity);
        TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
        // "Install" is never empty, so this branch always runs and the else branch never does.
        if (!TextUtils.isEmpty("Install")) {
            snackbar.r = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install");
            actionView.setOnClickListener(new g_2(snackbar, installClick));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.r = false;
        }

        // show the snackbar through the snackbar manager
        i_2 manager = i_2.b();
        int duration = snackbar.i();
        i_2.b_2 callback = snackbar.m;
        // All manager state is read and changed under manager.a. If manager.c(callback) holds, the
        // current record gets the new duration and its pending messages are removed before g runs.
        // Otherwise the record in manager.d is updated or replaced, and h runs when there is no
        // current record or manager.a(current, 4) is false.
        synchronized (manager.a) {
            if (manager.c(callback)) {
                i_2.c_2 current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new i_2.c_2(duration, callback);
                }
                i_2.c_2 current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }

     public static final int INITIAL_VALUE = 0;

}
