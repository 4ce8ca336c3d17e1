/*
 * Opens an app's store page from its package name. It tries the market: scheme first and falls
 * back to the Play Store web address when no app handles that scheme.
 */
package app.elderex.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import models.MoreAppItem;

public class StoreLinkClickListener implements View.OnClickListener {

    public final MoreAppItem app;

    public final MoreAppsAdapter adapter;

    public StoreLinkClickListener(MoreAppsAdapter moreAppsAdapter, MoreAppItem moreAppItem) {
        this.adapter = moreAppsAdapter;
        this.app = moreAppItem;
    }

    @Override
    public void onClick(View view) {
        Uri marketUrl = Uri.parse("market://details?id=" + app.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUrl);
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and NO_HISTORY keeps it
        // out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName())));
        }
    }
}
