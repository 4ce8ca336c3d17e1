/*
 * Handles the single-image screen's buttons by reading the activity's public fields and helpers.
 * The action number fixed at construction picks the branch, and every number other than 0 and 1
 * shares the image. Favouriting goes through the static favoriteDatabase on ImageViewActivity and
 * switches the heart icon to match.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;

import app.quotes.FavoriteEntry;

/**
 * The single image's buttons, by action: 0 favourite on/off, 1 download, 2 share to WhatsApp,
 * 3 share to any app.
 */
public class ImageViewClickListener implements View.OnClickListener {
    public final ImageViewActivity activity;
    public final int action;

    public ImageViewClickListener(ImageViewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            toggleFavorite();
        } else if (action == 1) {
            // A false result skips the download for this tap.
            if (activity.requestStoragePermission()) {
                // ImageDownloadTask is an inner class, so it is created on the activity instance.
                activity.new ImageDownloadTask(activity.id).execute(activity.image);
            }
        } else {
            // Used for 2, 3 and any other value; only 2 restricts the target, so 3 or 7 both get a
            // chooser of every app that accepts images.
            Uri uri = activity.saveShareImage(activity.imageView);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.strAppLink));
            // Lets the receiving app read the URI without holding its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (action == 2) {
                intent.setPackage("com.whatsapp");
            }
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.strShareImage)));
        }
    }

    public void toggleFavorite() {
        // Built fresh from the activity's fields on each tap; text and storycatid stay null for an
        // image.
        FavoriteEntry entry = new FavoriteEntry();
        entry.id = activity.id;
        entry.name = activity.name;
        entry.cname = activity.cname;
        entry.type = activity.type;
        entry.bgcolor = activity.bgColor;
        entry.image = activity.image;
        ImageView favIcon = activity.findViewById(R.id.img_favorite);
        // Any result other than 1, including 0, is treated as not stored and leads to an insert.
        if (ImageViewActivity.favoriteDatabase.favoriteDao().isFavorite(activity.id) != 1) {
            ImageViewActivity.favoriteDatabase.favoriteDao().insert(entry);
            favIcon.setImageResource(R.drawable.ic_favorite_red);
            Toast.makeText(activity, R.string.strFavorite, Toast.LENGTH_SHORT).show();
        } else {
            ImageViewActivity.favoriteDatabase.favoriteDao().delete(entry);
            favIcon.setImageResource(R.drawable.ic_favorite_white);
        }
    }
}
