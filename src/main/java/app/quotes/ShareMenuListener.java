/*
 * Handles the two share choices of a quote's popup menu. The image choice renders the row's
 * background layout into a bitmap, writes it as a PNG under the app's external pictures folder and
 * shares it through a FileProvider Uri with the app link as text; the text choice shares the entry
 * text with the same link. The watermark and quote-maker views are swapped around the capture so
 * only the captured image carries the watermark.
 */
package app.quotes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.obveno.shayarikidiaryhindi.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final QuoteAdapter adapter;
    public final FavoriteEntry item;
    public final QuoteAdapter.TextViewHolder views;

    public ShareMenuListener(QuoteAdapter adapter, FavoriteEntry item, QuoteAdapter.TextViewHolder views) {
        this.adapter = adapter;
        this.item = item;
        this.views = views;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sub_image:
                // The watermark is shown and the maker view hidden before drawing, so the bitmap
                // includes the watermark; both are switched back after the chooser is started.
                this.views.watermarkView.setVisibility(View.VISIBLE);
                this.views.quoteMakerView.setVisibility(View.INVISIBLE);
                // The bitmap takes the layout's current size, so the layout must already be laid
                // out; a zero width or height makes createBitmap throw.
                Bitmap card = Bitmap.createBitmap(this.views.backgroundLayout.getWidth(), this.views.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                this.views.backgroundLayout.draw(new Canvas(card));
                Intent imageShare = new Intent(Intent.ACTION_SEND);
                imageShare.setType("*/*");
                // Save the rendered card as a PNG and share it through the FileProvider.
                Uri uri;
                try {
                    File file = new File(this.adapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream stream = new FileOutputStream(file);
                    card.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                    // The authority string has to match a FileProvider declared for this app, or
                    // getUriForFile throws.
                    uri = FileProvider.getUriForFile(this.adapter.context, "com.obveno.shayarikidiaryhindi.provider", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On a write failure the chooser is still opened, with a null stream extra.
                    uri = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    uri = null;
                }
                imageShare.putExtra(Intent.EXTRA_STREAM, uri);
                imageShare.putExtra(Intent.EXTRA_TEXT, new StringBuilder()
                        .append(this.adapter.context.getString(R.string.strAppLink)).append(" : \n")
                        .append(this.adapter.appLink).append(" \n")
                        .toString());
                this.adapter.context.startActivity(Intent.createChooser(imageShare, this.adapter.context.getString(R.string.strShareImage)));
                this.views.watermarkView.setVisibility(View.INVISIBLE);
                this.views.quoteMakerView.setVisibility(View.VISIBLE);
                return true;
            case R.id.sub_text:
                Intent textShare = new Intent(Intent.ACTION_SEND);
                textShare.setType("text/plain");
                textShare.putExtra(Intent.EXTRA_TEXT, new StringBuilder()
                        .append(this.item.text).append("\n\n")
                        .append(this.adapter.context.getString(R.string.strAppLink)).append(" : \n")
                        .append(this.adapter.appLink).append(" \n")
                        .toString());
                textShare.putExtra(Intent.EXTRA_SUBJECT, "Elderex");
                this.adapter.context.startActivity(Intent.createChooser(textShare, this.adapter.context.getString(R.string.strShareText)));
                return true;
        }
        // Returning false leaves other menu items unhandled here.
        return false;
    }
}
