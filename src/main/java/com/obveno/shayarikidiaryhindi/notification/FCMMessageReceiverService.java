/*
 * Turns each incoming push data message into a system notification and a stored history row.
 * onMessageReceived reads the data map and sets the "noti" flag in the "status_app" preferences.
 * Unless the "notifications" preference is the string "false", it posts one notification chosen by
 * the type key: text, image and story open app screens behind MainActivity's parent stack, app
 * opens a store listing, and every other type is treated as a promotion link. The message is then
 * saved to the notification Room database whether or not it was shown. downloadBitmap supplies the
 * large images for the image and promotion branches.
 */
package com.obveno.shayarikidiaryhindi.notification;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.room.Room;

import notifications.NotificationEntry;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;
import com.obveno.shayarikidiaryhindi.notification.db.NotificationDatabase;
import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FCMMessageReceiverService extends FirebaseMessagingService {

    /**
     * Reassigned on every message and closed at the end of it, so it only holds an open database
     * during a single onMessageReceived call.
     */
    public static NotificationDatabase notificationDatabase;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyTag", "onMessageReceived : called");

        // Remote Message Field
        String mFrom = remoteMessage.getFrom();
        Log.d("MyTag", "onMessageReceived : Message Receive From : " + mFrom);

        // The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // Ids repeat only for messages a multiple of 2^32 ms (about 49.7 days) apart, so each
        // message normally posts a new notification instead of replacing an older one.
        int randomId = (int) System.currentTimeMillis();

        // Room's main-thread check is turned off for this instance, so the insert at the end runs
        // directly in this callback.
        notificationDatabase = Room.databaseBuilder(getApplicationContext(), NotificationDatabase.class, "mynotidb")
                .allowMainThreadQueries()
                .build();

        // Absent keys come back as null. type is needed in every case because it is compared with
        // equals, and the text, image and story branches also need catid, imageid or storycatid to
        // parse as an int.
        String mType = remoteMessage.getData().get("type");
        String mTitle = remoteMessage.getData().get("title");
        String mBody = remoteMessage.getData().get("body");
        String mImage = remoteMessage.getData().get("image");
        String mCatId = remoteMessage.getData().get("catid");
        String mUrl = remoteMessage.getData().get("url");
        String mImageId = remoteMessage.getData().get("imageid");
        String mImageName = remoteMessage.getData().get("imagename");
        String mPromotionUrl = remoteMessage.getData().get("promotionurl");
        String mPromotionImage = remoteMessage.getData().get("promotionimage");
        String mStoryCatId = remoteMessage.getData().get("storycatid");
        String mStoryCatName = remoteMessage.getData().get("storycatname");
        String mStoryTitle = remoteMessage.getData().get("storytitle");

        // Getting Notifications
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Set on every message, shown or not. commit writes synchronously, so the flag is stored
        // before any notification is built.
        editor.putString("noti", "true");
        editor.commit();

        Log.d("MyTag", "onMessageReceived : " + remoteMessage.getData().get("type"));
        Log.d("MyTag", "onMessageReceived : " + remoteMessage.getData().get("title"));
        Log.d("MyTag", "onMessageReceived : " + remoteMessage.getData().get("body"));
        Log.d("MyTag", "onMessageReceived : " + remoteMessage.getData().get("catid"));
        Log.d("MyTag", "onMessageReceived : " + remoteMessage.getData().get("body"));

        // The launcher icon serves as the large icon for the text and story branches; the image
        // and promotion branches use downloaded bitmaps instead.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.mipmap.ic_launcher);

        // Get Notifications
        String strNotify = "";
        // strNotify stays empty when the preference was never written, so notifications are shown
        // unless the setting holds exactly "false".
        if (sharedPreferences.contains("notifications")) {
            strNotify = sharedPreferences.getString("notifications", null);
        }

        // Only display is gated here; the database insert below runs even when notifications are
        // turned off.
        if (!strNotify.equals("false")) {

            // Text Notifications
            if (mType.equals("text")) {

                // Open Categories Activity
                Intent intent = new Intent(this, CategoriesTextViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A unique action makes this intent differ under Intent.filterEquals from earlier
                // ones. The request-code-0 PendingIntent below is therefore new and carries this
                // message's extras, rather than matching an older notification's intent.
                intent.setAction(Long.toString(System.currentTimeMillis()));
                // catid must be a decimal integer string; for example "7" is passed as the int 7.
                // A missing key throws NumberFormatException and ends the callback before anything
                // is saved.
                intent.putExtra("id", Integer.parseInt(mCatId));
                intent.putExtra("imageurl", mImage);
                intent.putExtra("catname", mTitle);

                // Build the pending intent that will be triggered when notification is tapped
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
                // addParentStack puts the manifest-declared parent chain of MainActivity ahead of
                // the target intent, which sets what Back shows after the tap.
                taskStackBuilder.addParentStack(MainActivity.class);
                taskStackBuilder.addNextIntent(intent);
                // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE supplies
                // the explicit mutability flag that API 31+ requires.
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this,"FCM_CHANNEL_ID");
                mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mNotifyBuilder.setContentText(mBody);
                mNotifyBuilder.setColor(Color.BLUE);
                mNotifyBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(mBody);
                mNotifyBuilder.setStyle(bigText);
                mNotifyBuilder.setContentIntent(pendingIntent);
                mNotifyBuilder.setLargeIcon(bitmap);
                // Auto Cancel after 6 Hours
                mNotifyBuilder.setTimeoutAfter(21600000);

                Notification notification = mNotifyBuilder.build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.notify(randomId, notification);
            }

            // Image Notifications
            if (mType.equals("image")) {

                // Show Big Image
                Bitmap myImage = downloadBitmap(mImage);

                // Open New Image Activity
                Intent intent = new Intent(this, ImageViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Long.toString(System.currentTimeMillis()));
                intent.putExtra("id", Integer.parseInt(mImageId));
                intent.putExtra("name", mImageName);
                intent.putExtra("cname", mTitle);
                intent.putExtra("type", mType);
                // bgcolor is sent empty for image entries, and type passes the literal "image" on
                // to ImageViewActivity.
                intent.putExtra("bgcolor", "");
                intent.putExtra("image", mImage);

                // Build the pending intent that will be triggered when notification is tapped
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
                taskStackBuilder.addParentStack(MainActivity.class);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this,"FCM_CHANNEL_ID");
                mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mNotifyBuilder.setContentTitle(mTitle);
                mNotifyBuilder.setContentText("Scroll Down or Click to View Image");
                mNotifyBuilder.setLargeIcon(myImage);
                mNotifyBuilder.setAutoCancel(true);
                // Auto Cancel after 6 Hours
                mNotifyBuilder.setTimeoutAfter(21600000);
                mNotifyBuilder.setContentIntent(pendingIntent);
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.bigPicture(myImage);
                bigPicture.setSummaryText(null);
                mNotifyBuilder.setStyle(bigPicture);

                Notification notification = mNotifyBuilder.build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.notify(randomId, notification);
            }

            // App Notifications
            if (mType.equals("app")) {

                // url holds a package name, not a web address; for example "com.foo" yields a
                // market details URI for that package, which a store app resolves.
                Uri uri = Uri.parse("market://details?id=" + mUrl);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(uri);
                // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent, such as a second
                // notice for the same package, reuses one PendingIntent and updates it.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, goToMarket, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this,"FCM_CHANNEL_ID");
                mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mNotifyBuilder.setContentText(mBody);
                mNotifyBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(mBody);
                mNotifyBuilder.setStyle(bigText);
                mNotifyBuilder.setContentIntent(pendingIntent);
                // Auto Cancel after 6 Hours
                mNotifyBuilder.setTimeoutAfter(21600000);

                Notification notification = mNotifyBuilder.build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.notify(randomId, notification);
            }

            // Story Notifications
            if (mType.equals("story")) {

                // Story Intent
                Intent intent = new Intent(this, StoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(Long.toString(System.currentTimeMillis()));
                intent.putExtra("id", Integer.parseInt(mStoryCatId));
                intent.putExtra("storycategory", mStoryCatName);
                // Build the pending intent that will be triggered when notification is tapped
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
                taskStackBuilder.addParentStack(MainActivity.class);
                taskStackBuilder.addNextIntent(intent);
                PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this,"FCM_CHANNEL_ID");
                mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
                // Story notices take their title from storycatname and their collapsed text from
                // storytitle, while the expanded view shows body.
                mNotifyBuilder.setContentTitle(mStoryCatName);
                mNotifyBuilder.setContentText(mStoryTitle);
                mNotifyBuilder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.bigText(mBody);
                mNotifyBuilder.setStyle(bigText);
                mNotifyBuilder.setContentIntent(pendingIntent);
                mNotifyBuilder.setLargeIcon(bitmap);
                // Auto Cancel after 6 Hours
                mNotifyBuilder.setTimeoutAfter(21600000);

                Notification notification = mNotifyBuilder.build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.notify(randomId, notification);
            }

            // Promotion Notifications
            if (!mType.equals("text") && !mType.equals("image") && !mType.equals("app")
                    && !mType.equals("story")) {

                // Show Big Image
                Bitmap myImage = downloadBitmap(mPromotionImage);

                // The promotion URL opens in whatever app handles its scheme for ACTION_VIEW.
                Uri uri = Uri.parse(mPromotionUrl);
                Intent promotionIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, promotionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this,"FCM_CHANNEL_ID");
                mNotifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
                mNotifyBuilder.setContentText(mBody);
                mNotifyBuilder.setLargeIcon(myImage);
                mNotifyBuilder.setAutoCancel(true);
                mNotifyBuilder.setContentIntent(pendingIntent);
                // Auto Cancel after 6 Hours
                mNotifyBuilder.setTimeoutAfter(21600000);
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                bigPicture.bigPicture(myImage);
                bigPicture.setSummaryText(null);
                mNotifyBuilder.setStyle(bigPicture);

                Notification notification = mNotifyBuilder.build();
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.notify(randomId, notification);

            }

        }

        // Save Data in Database
        NotificationEntry notificationEntry = new NotificationEntry();
        // Every payload field is copied, with null for keys the message lacked, so the history row
        // keeps the full data whatever the type.
        notificationEntry.setType(mType);
        notificationEntry.setBody(mBody);
        notificationEntry.setTitle(mTitle);
        notificationEntry.setCatId(mCatId);
        notificationEntry.setImageId(mImageId);
        notificationEntry.setImageName(mImageName);
        notificationEntry.setImage(mImage);
        notificationEntry.setUrl(mUrl);
        notificationEntry.setPromotionUrl(mPromotionUrl);
        notificationEntry.setPromotionImage(mPromotionImage);
        notificationEntry.setStoryCatId(mStoryCatId);
        notificationEntry.setStoryCatName(mStoryCatName);
        notificationEntry.setStoryTitle(mStoryTitle);
        notificationDatabase.quoteDao().insert(notificationEntry);
        // Each message builds its own database, so it is closed once the row is stored.
        notificationDatabase.close();


    }

    /**
     * Fetches and decodes an image synchronously on the calling thread. Any IOException, including
     * a malformed URL or a failed connection, is printed and turned into null. decodeStream also
     * returns null for data it cannot decode, so callers must accept a null bitmap.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            URL urlConnection = new URL(url);
            // Wrapping the connection with FirebasePerfUrlConnection.instrument lets Firebase
            // Performance Monitoring time this request, while the result is still used as an
            // HttpURLConnection.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d("MyTag", "onNewToken : called");
    }

    @Override
    public void onDeletedMessages() {
        Log.d("MyTag", "onDeletedMessages : called");
    }
}
