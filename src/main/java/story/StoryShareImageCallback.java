/*
 * Picasso target for the story image: when the bitmap arrives, it is written to a JPEG in the
 * app's external pictures folder, exposed through FileProvider and offered in a share chooser.
 * Picasso holds targets weakly, so the caller must keep this object referenced until the load
 * ends. The placeholder stage does nothing.
 */
package story;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shares the story's loaded image with its title, text and the app link. */
public class StoryShareImageCallback implements Target {
    public final StoryViewActivity activity;

    public StoryShareImageCallback(StoryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The name is fixed, so each share overwrites the previous file.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_story.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(activity, "File Not Saved" + e.getMessage(), Toast.LENGTH_SHORT).show();
            // A failed write stops here with a toast and no share.
            return;
        }
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.obveno.shayarikidiaryhindi.provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // fromHtml turns the HTML body into styled text, and string concatenation keeps only its
        // plain characters.
        share.putExtra(Intent.EXTRA_TEXT, activity.title + "\n\n" + Html.fromHtml(activity.text) + "\n\n"
                + activity.getString(R.string.strAppLink));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
