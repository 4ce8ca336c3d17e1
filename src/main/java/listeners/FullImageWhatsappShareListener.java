/*
 * On click, takes the file of the page currently shown, publishes it to the media store, and sends
 * it with the store link through a send intent limited to WhatsApp.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;

/** Shares the image on screen, with the app link, to WhatsApp. */
public class FullImageWhatsappShareListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public FullImageWhatsappShareListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = activity.imageFiles.get(activity.position).getPath();
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // With the package set, startActivity throws when WhatsApp is absent, and the catch
            // turns that into the toast.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // insertImage copies the file into the shared gallery and returns a content URI
            // string, so every tap adds another gallery copy.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "", null)));
            shareIntent.setType("image/*");
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            // Any exception in the try block ends here with this toast, and nothing is sent.
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
