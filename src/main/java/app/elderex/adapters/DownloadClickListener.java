/*
 * Saves a quote card as a JPEG image when its download button is tapped. Each tap first posts a
 * download count for the quote's id and then checks storage permission. When it is granted, the
 * card's background view is drawn into a bitmap and written to the device's pictures; otherwise
 * the user is asked for permission and nothing is saved on that tap. The watermark is shown and
 * the quote-maker view hidden only around the capture and write, then restored. The adapter's
 * second interstitial is requested at the end of every tap, whichever branch ran.
 */
package app.elderex.adapters;

import android.content.pm.PackageManager;
import android.Manifest;
import com.android.volley.Request;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;


import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.model.Elderex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;

public class DownloadClickListener implements View.OnClickListener {

    public final Elderex elderex;

    public final QuotesAdapter owner;
    public final QuotesAdapter.QuotesViewHolder holder;

    public DownloadClickListener(QuotesAdapter quotesAdapter, Elderex elderex, QuotesAdapter.QuotesViewHolder quotesViewHolder) {
        this.owner = quotesAdapter;
        this.elderex = elderex;
        this.holder = quotesViewHolder;
    }

    @Override
    public void onClick(View view) {
        CountRequest quotesIdRequest = new CountRequest(owner.context, Request.Method.POST, "https://counter.example/admin/CountApi.php?apicall=download", new CountResponseListener(owner.context), new CountErrorListener(owner.context), this.elderex.getId());
        // Sent before the permission check, so the count is posted even when no image is saved.
        Volley.newRequestQueue(owner.context).add(quotesIdRequest);
        // Only a granted permission proceeds to render and save. Otherwise the dialog path or
        // the direct ActivityCompat.requestPermissions call runs instead.
        // Before Q the card is written straight to storage, which needs the write permission.
        if (ContextCompat.checkSelfPermission(owner.context, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // draw captures only visible views, so the watermark must be visible and quoteMaker
            // hidden before drawing; both are swapped back after the write.
            holder.watermark.setVisibility(View.VISIBLE);
            holder.quoteMaker.setVisibility(View.INVISIBLE);
            // The bitmap takes the view's laid-out size; createBitmap throws if either width or
            // height is zero.
            Bitmap bitmap = Bitmap.createBitmap(holder.textBg.getWidth(), holder.textBg.getHeight(), Bitmap.Config.ARGB_8888);
            holder.textBg.draw(new Canvas(bitmap));
           // From Q on, the image goes through MediaStore into Pictures. Older versions write a
           // file under "Elderex King" at the external storage root and broadcast a media scan for
           // it.
           if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = owner.context.getContentResolver();
                ContentValues values = new ContentValues();

                // Naming by the current time in milliseconds keeps successive saves apart.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                // insert can return null, and requireNonNull then throws NullPointerException,
                // which neither catch clause handles.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream fos = null;
                try {
                    fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // Quality 100 keeps the most JPEG detail. The stream is flushed and closed
                    // before the toast and the check icon appear.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
                    fos.flush();
                    fos.close();
                    // Saved is told only once the card is written.
                    Toast.makeText(owner.context, "File Saved", Toast.LENGTH_SHORT).show();
                    holder.downBtn.setImageResource(R.drawable.ic_menu_check);

                }catch (FileNotFoundException e){
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.watermark.setVisibility(View.INVISIBLE);
                holder.quoteMaker.setVisibility(View.VISIBLE);
            } else {
                File storageRoot = Environment.getExternalStorageDirectory();
                File folder = new File(storageRoot.getAbsolutePath() + "/Elderex King");
                // The result of mkdir is ignored, so if the folder already exists the write goes
                // ahead into it.
                folder.mkdir();
                File imageFile = new File(folder, String.format("%d.jpg", System.currentTimeMillis()));
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    Toast.makeText(owner.context, "Saved", Toast.LENGTH_SHORT).show();
                    holder.downBtn.setImageResource(R.drawable.ic_menu_check);
                    // The scan broadcast lets the gallery pick up the new file, and it is sent
                    // only after a successful write.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(imageFile));
                    owner.context.sendBroadcast(intent);
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.watermark.setVisibility(View.INVISIBLE);
                holder.quoteMaker.setVisibility(View.VISIBLE);
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) owner.context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
            builder.setTitle("Permission needed");
            builder.setMessage("This permission is needed");
            // OK requests both storage permissions with the adapter's permissionRequestCode; the
            // result goes to the activity's permission callback, not back to this listener.
            PermissionDialogOkListener permissionDialogOkListener = new PermissionDialogOkListener(owner);
            builder.setPositiveButton("Ok", permissionDialogOkListener);
            PermissionDialogCancelListener permissionDialogCancelListener = new PermissionDialogCancelListener(owner);
            builder.setNegativeButton("cancel", permissionDialogCancelListener);
            builder.show();
        } else {
            // Read and write are requested together, with the same code as the dialog path.
            ActivityCompat.requestPermissions((Activity) owner.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, owner.permissionRequestCode);
        }
        owner.adManager.showSecondInterstitial(2);
    }
}
