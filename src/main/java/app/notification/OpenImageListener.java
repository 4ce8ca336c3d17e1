/*
 * Opens ImageViewActivity for a tapped image notification, sending the parsed image id, the name,
 * the category title, the type, the image URL and an empty background color.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

public class OpenImageListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;
    public OpenImageListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(adapter.context, ImageViewActivity.class);
        // imageid is parsed on each tap; a null or non-numeric value throws NumberFormatException.
        myIntent.putExtra("id", Integer.parseInt(item.imageid));
        myIntent.putExtra("name", item.imagename);
        myIntent.putExtra("cname", item.title);
        myIntent.putExtra("type", item.type);
        myIntent.putExtra("bgcolor", "");
        myIntent.putExtra("image", item.image);

        adapter.context.startActivity(myIntent);
    }
}
