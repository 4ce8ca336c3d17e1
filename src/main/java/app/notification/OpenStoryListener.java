/*
 * Opens StoryMainActivity for a tapped story notification, passing the story category id and name.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;

public class OpenStoryListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;
    public OpenStoryListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(adapter.context, StoryMainActivity.class);
        // storycatid must parse as an int; otherwise the tap throws NumberFormatException.
        myIntent.putExtra("id", Integer.parseInt(item.storycatid));
        myIntent.putExtra("storycategory", item.storycatname);
        adapter.context.startActivity(myIntent);
    }
}
