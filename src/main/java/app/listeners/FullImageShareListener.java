/*
 * Shares the image at the activity's current position through a system chooser. The file is
 * inserted into the MediaStore to get a content Uri, which is attached as EXTRA_STREAM beside a
 * fixed text. Any exception along the way is printed, and the share is then dropped without a
 * message to the user.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;

public class FullImageShareListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public FullImageShareListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String path = activity.imageFiles.get(activity.position).getPath();
        Uri imageUri = null;

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String text = "Latest Hindi Elderex - Elderex King\n"+
                    "https://play.google.com/store/apps/details?id=com.obveno.shayarikidiaryhindi \n";

            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            // insert the image into the media store to get a shareable Uri
            imageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "", null));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            activity.startActivity(Intent.createChooser(shareIntent, (activity.getResources().getString(R.string.strShareImage))));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
