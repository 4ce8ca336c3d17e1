/*
 * Picasso target that, once the bitmap arrives, opens a share chooser for it with text pointing to
 * this app's Play Store page. The bitmap becomes a shareable Uri through the adapter's
 * saveBitmapToShareUri; load failure and preparation do nothing, so no chooser appears if the
 * image cannot be loaded.
 */
package app.quotes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obveno.shayarikidiaryhindi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShareAppTarget implements Target {
    public final QuoteAdapter adapter;

    public ShareAppTarget(QuoteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom loadedFrom) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Built from the running package name, so the link follows whatever package the app is
        // installed under.
        String appPlayLink = "https://play.google.com/store/apps/details?id=" + this.adapter.context.getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, new StringBuilder()
                .append(this.adapter.context.getString(R.string.strAppLink)).append(" : \n")
                .append(appPlayLink).append(" \n")
                .toString());
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, this.adapter.saveBitmapToShareUri(b));
        this.adapter.context.startActivity(Intent.createChooser(share, this.adapter.context.getString(R.string.strShareImage)));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
