/*
 * Opens the promotion's URL with an ACTION_VIEW intent, letting the system pick an app for it.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenPromotionListener implements View.OnClickListener {
    public final NotificationQuote item;
    public final NotificationAdapter adapter;
    public OpenPromotionListener(NotificationAdapter adapter, NotificationQuote item) {this.adapter=adapter;this.item=item;}

    @Override
    public void onClick(View v) {
        // A null promotionurl makes Uri.parse throw NullPointerException.
        Uri uri = Uri.parse(item.promotionurl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        adapter.context.startActivity(i);

    }
}
