/*
 * At process start this initializes Mobile Ads, creates an AppOpenManager once that finishes,
 * subscribes the device to the "alert" messaging topic, and on API 26+ registers the
 * high-importance channel that push notifications are posted to.
 */
package com.obveno.shayarikidiaryhindi.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obveno.shayarikidiaryhindi.utils.AppOpenManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Mobile Ads Initialization
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                new AppOpenManager(App.this);
            }
        });

        // Subscribe to the alert topic
        FirebaseMessaging.getInstance().subscribeToTopic("alert");

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id FCM_CHANNEL_ID must match the channel id that FCMMessageReceiverService
            // passes to every NotificationCompat.Builder, because on API 26+ notifications posted
            // to an unregistered channel are not shown.
            NotificationChannel channel = new NotificationChannel("FCM_CHANNEL_ID",
                    "FCM_Channel",
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

    }
}
