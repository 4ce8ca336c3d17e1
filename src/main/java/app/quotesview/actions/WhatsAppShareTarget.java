/*
 * Picasso target with the same share flow as ShareImageTarget: app-link text, the bitmap saved
 * through the activity's saveShareImage, and a chooser. The difference is that the send intent is
 * restricted to a single package before the chooser is built. The placeholder and failure
 * callbacks do nothing, so an image that fails to load produces no share.
 */
package app.quotesview.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class WhatsAppShareTarget implements Target {

    public final ActivityQuotesDetails activity;

    public WhatsAppShareTarget(ActivityQuotesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String url = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.strAppLink)+" : \n"+url + " \n");
        shareIntent.setType("image/*");

        // Setting the package narrows the chooser to activities of that one app, instead of every
        // app that accepts images.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.saveShareImage(bitmap));
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.strShareImage)));
    }
}
