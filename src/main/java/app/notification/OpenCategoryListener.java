/*
 * Opens CategoriesTextViewActivity for a tapped text notification, passing the item's category id,
 * image URL and title as extras.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;

public class OpenCategoryListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;

    public OpenCategoryListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(adapter.context, CategoriesTextViewActivity.class);
        // catid must be a decimal integer string; a null or non-numeric value throws
        // NumberFormatException when the row is tapped.
        myIntent.putExtra("id",  Integer.parseInt(item.catid));
        myIntent.putExtra("imageurl", item.image);
        myIntent.putExtra("catname", item.title);
        adapter.context.startActivity(myIntent);
    }
}
