/*
 * Opens the store listing whose id is item.url through a market: URI.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateAppListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;
    public RateAppListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + item.url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles market: URIs, startActivity throws
        // ActivityNotFoundException.
        adapter.context.startActivity(goToMarket);
    }
}
