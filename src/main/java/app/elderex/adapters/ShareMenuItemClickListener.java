/*
 * Acts on the share popup's two choices: share the card as a PNG image, or share the quote text.
 * Both send an ACTION_SEND chooser whose text ends with the app link line. The image path first
 * renders the card's background view to a bitmap, with the watermark shown and the quote maker
 * hidden during the capture.
 */
package app.elderex.adapters;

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
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final Elderex elderex;

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public ShareMenuItemClickListener(QuotesAdapter quotesAdapter, Elderex elderex, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.elderex = elderex;
        this.holder = quotesViewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Trailing space and newline added after the app link in both messages.
        String str = " \n";
        switch (menuItem.getItemId()) {
            case R.id.sub_image:
                holder.watermark.setVisibility(View.VISIBLE);
                // Visibility is swapped before draw so the shared image carries the watermark; the
                // views are restored after the chooser starts.
                holder.quoteMaker.setVisibility(View.INVISIBLE);
                Bitmap createBitmap = Bitmap.createBitmap(holder.textBg.getWidth(), holder.textBg.getHeight(), Bitmap.Config.ARGB_8888);
                holder.textBg.draw(new Canvas(createBitmap));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("*/*");
                // Write the rendered card to app storage and share it through the FileProvider
                Uri contentUri;
                try {
                    // Each share writes a new timestamped file to the app's external pictures
                    // folder, and nothing here deletes it.
                    File file = new File(owner.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream stream = new FileOutputStream(file);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    contentUri = FileProvider.getUriForFile(owner.context, "com.obveno.shayarikidiaryhindi.provider", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On a write failure the stream extra is null, and the chooser still opens
                    // with the link text.
                    contentUri = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    contentUri = null;
                }
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                intent.putExtra(Intent.EXTRA_TEXT, owner.context.getString(R.string.strAppLink) + " : \n" + owner.appLink + str);
                owner.context.startActivity(Intent.createChooser(intent, owner.context.getString(R.string.strShareImage)));
                holder.watermark.setVisibility(View.INVISIBLE);
                holder.quoteMaker.setVisibility(View.VISIBLE);
                return true;
            case R.id.sub_text:
                Intent textIntent = new Intent(android.content.Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                // Uses elderex.getText(), not the on-screen text that the copy action takes.
                textIntent.putExtra(android.content.Intent.EXTRA_TEXT, elderex.getText() + "\n\n" + owner.context.getString(R.string.strAppLink) + " : \n" + owner.appLink + str);
                textIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Premium Quotes");
                owner.context.startActivity(Intent.createChooser(textIntent, owner.context.getString(R.string.strShareText)));
                return true;
        }
        // Any other item is unhandled, and returning false leaves it for other handlers.
        return false;
    }
}
