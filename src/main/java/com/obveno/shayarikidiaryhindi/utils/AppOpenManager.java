/*
 * Tracks which activity is in front and how many are started, through lifecycle callbacks
 * registered in the constructor. An ad is offered only when the started count goes from 0 to 1,
 * that is, when the app returns from the background. showAdIfAvailable either shows the held ad
 * over currentActivity or, when none is ready or one is already showing, asks loadAd for the next
 * one.
 */
package com.obveno.shayarikidiaryhindi.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AdUtils;
import app.ads2.AppOpenCallback;

/**
 * Loads an app-open ad and shows it each time the app comes to the foreground, unless one is
 * already showing. AppOpenCallback clears the ad when it is dismissed and loads the next one.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Static, so it is shared by all instances; this class reads it but never sets it.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    /**
     * Started minus stopped activities. Going from A to B runs B's start before A's stop, so the
     * count goes 1, 2, 1 and no ad shows.
     */
    public int startedActivities;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        // Skips loading while an ad is held or no activity is known, since the load needs an
        // activity as context.
        if (appOpenAd != null || currentActivity == null) {
            return;
        }
        AppOpenAd.load(currentActivity, AD_UNIT_ID, AdUtils.buildAdRequest(currentActivity),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Only success is handled: after a failed load appOpenAd stays null, and
                        // the next foreground start tries again through loadAd.
                        appOpenAd = ad;
                    }
                });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one, so a newer activity's
        // reference is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
