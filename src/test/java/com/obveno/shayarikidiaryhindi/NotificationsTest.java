/*
 * Checks the push notification path. FCMMessageReceiverService turns data messages into posted
 * notifications and stored rows, and NotificationActivity lists those rows with working copy and
 * open actions. The status_app flag noti reads "true" after a message arrives and "false" once the
 * list is opened. A further test fills the notification database directly and scrolls, to check
 * that recycled rows switch their views by type.
 */
package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.firebase.messaging.RemoteMessage;
import com.obveno.shayarikidiaryhindi.notification.FCMMessageReceiverService;
import com.obveno.shayarikidiaryhindi.notification.NotificationActivity;
import com.obveno.shayarikidiaryhindi.notification.db.NotificationDatabase;
import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import notifications.NotificationEntry;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    /**
     * Delivers one text message for category 11 and one image message for image 101 straight to
     * onMessageReceived, without Firebase.
     */
    private static void receiveTextAndImageMessages() {
        FCMMessageReceiverService service = Robolectric.setupService(FCMMessageReceiverService.class);
        service.onMessageReceived(new RemoteMessage.Builder("alert").addData("type", "text").addData("title", "ज़िंदगी")
                .addData("body", "दिल की बात").addData("catid", "11").addData("image", "").build());
        service.onMessageReceived(new RemoteMessage.Builder("alert").addData("type", "image").addData("title", "प्यार")
                .addData("body", "").addData("imageid", "101").addData("imagename", "image-101")
                .addData("image", "https://content.example/images/quote_a.png").build());
    }

    /**
     * A PendingIntent can hold several intents; the last saved one is the screen a tap brings to
     * the front.
     */
    private static Intent tapIntent(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void textAndImageMessagesPostNotificationsThatOpenTheirScreens() {
        receiveTextAndImageMessages();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The order in which notifications were posted is not relied on: the text one is found by
        // its target class, and the other is taken as the image one.
        assertEquals(2, posted.size());
        Intent first = tapIntent(posted.get(0));
        Intent text = first.getComponent().getClassName().equals(CategoriesTextViewActivity.class.getName()) ? first : tapIntent(posted.get(1));
        Intent image = text == first ? tapIntent(posted.get(1)) : first;
        assertEquals(CategoriesTextViewActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(11, text.getIntExtra("id", 0));
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(101, image.getIntExtra("id", 0));
        assertEquals("https://content.example/images/quote_a.png", image.getStringExtra("image"));
        assertEquals("true", context().getSharedPreferences("status_app", Context.MODE_PRIVATE).getString("noti", null));
    }

    @Test
    public void theListShowsBothRowsNewestFirstAndItsActionsWork() {
        receiveTextAndImageMessages();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        // A 5000 px tall layout gives both rows view holders, which tap needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening the list resets the flag that the arriving message set.
        assertEquals("false", context().getSharedPreferences("status_app", Context.MODE_PRIVATE).getString("noti", null));

        // Newest comes first, so position 1 is the text row, and its copy button puts the body on
        // the clipboard.
        tap(list, 1, R.id.quotesCopyText);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("दिल की बात"));

        // The text row's category button opens the category's text list for id 11, the same screen
        // the text push opens.
        tap(list, 1, R.id.quotesCat);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals("as the push does", CategoriesTextViewActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(11, category.getIntExtra("id", 0));

        // On the image row, the same button opens the image screen with id 101 and the image's
        // name.
        tap(list, 0, R.id.quotesCat);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("id", 0));
        assertEquals("image-101", open.getStringExtra("name"));
    }

    @Test
    public void aRecycledRowShowsWhatItsOwnTypeShows() {
        // Twenty rows alternate between text (even i) and image (odd i), inserted into the
        // "mynotidb" file the activity reads.
        NotificationDatabase db = Room.databaseBuilder(context(), NotificationDatabase.class, "mynotidb").allowMainThreadQueries().build();
        for (int i = 0; i < 20; i++) {
            NotificationEntry row = new NotificationEntry();
            row.setType(i % 2 == 0 ? "text" : "image");
            row.setTitle("t" + i);
            row.setBody("body " + i);
            db.quoteDao().insert(row);
        }
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec);
        // An exact 1080 x 1500 px size leaves room for only some of the rows, so scrolling makes
        // RecyclerView reuse row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        // Thirty scrolls of 300 px, each followed by a layout, bind new rows into views recycled
        // from rows of the other type.
        for (int k = 0; k < 30; k++) {
            list.scrollBy(0, 300);
            list.layout(0, 0, 1080, 1500);
        }
        // Each visible row's type label decides what it must show: text rows show the quote and
        // copy area and hide the images, while image rows do the reverse; a row keeping the
        // visibility of its previous type fails here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean text = ((TextView) row.findViewById(R.id.typeText)).getText().toString().startsWith("Text");
            assertEquals(text, row.findViewById(R.id.txtQuote).getVisibility() == View.VISIBLE);
            assertEquals(text, row.findViewById(R.id.copyRelative).getVisibility() == View.VISIBLE);
            assertEquals(!text, row.findViewById(R.id.quotesimages).getVisibility() == View.VISIBLE);
        }
    }
}
