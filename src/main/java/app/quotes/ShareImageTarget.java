/*
 * Picasso target that shares a loaded bitmap together with a favorite entry's name, cname,
 * shortened text and the adapter's appLink. The entry's fields are read when the bitmap arrives,
 * not when the target is built; load failure and preparation are ignored, so nothing is shared if
 * loading fails.
 */
package app.quotes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.obveno.shayarikidiaryhindi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShareImageTarget implements Target {
    public final QuoteAdapter adapter;
    public final FavoriteEntry item;

    public ShareImageTarget(QuoteAdapter adapter, FavoriteEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom loadedFrom) {
        // The text is cut to at most 600 characters before HTML is stripped, and the ellipsis is
        // added every time: a 1000-character text keeps its first 600, while a 250-character text
        // keeps all 250 and still ends in "...".
        String description = this.item.text.substring(0, Math.min(600, this.item.text.length()));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, new StringBuilder()
                .append(this.item.name).append("\n\n")
                .append("--- ").append(this.item.cname).append(" ---")
                .append("\n\n")
                .append(Html.fromHtml(description + "...")
                        .toString()).append("\n\n")
                .append(this.adapter.context.getString(R.string.strAppComplete)).append(" : \n")
                .append(this.adapter.appLink).append(" \n")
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
