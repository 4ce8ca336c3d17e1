/*
 * Shows one image, passed by URL in the intent extras, full screen through Glide, with banner and
 * interstitial ads and a bottom bar of favorite, download, WhatsApp and share buttons. The
 * favorite icon's state comes from the same Room database file the favorites list uses. The
 * bgcolor extra is also treated as a link: tapping the image posts a view count for this id with
 * Volley and opens that link, but only if it is a valid URL. ImageDownloadTask saves an image URL
 * through MediaStore on Android 10 and later, or into a folder on external storage before that.
 * saveShareImage writes the shown drawable to a PNG and returns a FileProvider URI.
 */
package com.obveno.shayarikidiaryhindi.ui;

import com.android.volley.Request;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;


import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;



import app.ads2.AdManager;
import app.ads2.AdUtils;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.CountRequest;
import app.quotesview.actions.CountResponseListener;
import listeners.ImageViewClickListener;
import app.quotes.FavoriteDao;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageViewActivity extends AppCompatActivity {

    /**
     * Set when the instance is constructed, so it already refers to this activity by the time
     * onCreate uses it for the permission check and toasts.
     */
    public Context context = this;
    public ActionBar actionBar;
    public AdManager adManager;
    public LinearLayout bottomLayout;
    public ImageView imageView;


    /**
     * These fields are copied from the intent extras in onCreate.
     */
    public int id;
    public String name;
    public String cname;
    public String type;
    public String bgColor;
    public String image;
    public static FavoriteDatabase favoriteDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        int currentApiVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();


        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        // Requires the launching intent to carry extras; getInt returns 0 for a missing "id", and
        // getString returns null for missing keys.
        id = getIntent().getExtras().getInt("id");
        name = getIntent().getExtras().getString("name");
        cname = getIntent().getExtras().getString("cname");
        type = getIntent().getExtras().getString("type");
        bgColor = getIntent().getExtras().getString("bgcolor");
        image = getIntent().getExtras().getString("image");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));


        bottomLayout = (LinearLayout) findViewById(R.id.lyt_bottom);


        adManager = new AdManager(this);
        adManager.loadBanner();

        String decoded = AdUtils.decodeBase64("VmlkY3JhemU=");
        adManager.finishIfNotAllowed(decoded);

        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);


        imageView = (ImageView)findViewById(R.id.fullimage);


        // Same file name as the favorites list, so both screens share rows; main-thread queries
        // are allowed because isFavorite is called synchronously below.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(getApplicationContext(), FavoriteDatabase.class, "myfavdb");
        builder.allowMainThreadQueries();
        favoriteDatabase = builder.build();

        // Shows the placeholder until the image arrives; DiskCacheStrategy.ALL caches both the
        // source data and the decoded result.
        Glide.with(ImageViewActivity.this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_2)
                .into(imageView);


        // With no image URL the whole bottom bar is hidden, and the favorite icon and button
        // listeners are left unset.
        if (image != null) {
            ImageView favIcon = (ImageView) findViewById(R.id.img_favorite);
            FavoriteDao favDao = favoriteDatabase.favoriteDao();
            // A result of 1 marks the id as a favorite; any other value shows the white outline
            // icon.
            int fav = favDao.isFavorite(id);
            if(fav == 1)
            {
                favIcon.setImageResource(R.drawable.ic_favorite_red);
            }else
            {
                favIcon.setImageResource(R.drawable.ic_favorite_white);
            }

            // One listener class serves all four buttons; the integer tells it which action the
            // button stands for.
            findViewById(R.id.btn_favorite).setOnClickListener(new ImageViewClickListener(this, 0));
            findViewById(R.id.btn_download).setOnClickListener(new ImageViewClickListener(this, 1));
            findViewById(R.id.btn_whatsapp).setOnClickListener(new ImageViewClickListener(this, 2));
            findViewById(R.id.btn_share).setOnClickListener(new ImageViewClickListener(this, 3));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URLUtil.isValidUrl only checks the string's form, so a plain colour value here
                // skips both the count request and the browser.
                if (URLUtil.isValidUrl(bgColor)) {
                    CountRequest viewCountRequest = new CountRequest(ImageViewActivity.this,
                            Request.Method.POST, "https://service.example/app/admin/ViewApi.php?apicall=imageadsview", new CountResponseListener(ImageViewActivity.this),
                            new CountErrorListener(ImageViewActivity.this), id);
                    // The request is queued asynchronously, so the browser opens at once without
                    // waiting for the count response.
                    Volley.newRequestQueue(ImageViewActivity.this).add(viewCountRequest);
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(bgColor));
                    startActivity(i);
                }
            }
        });



        // Runtime permission checks apply from API 23; on older versions storage permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            boolean hasPermissions = true;
            if (context != null) {
                // Stops at the first permission that is not granted; one missing permission is
                // enough to request both.
                for (String permission : PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasPermissions = false;
                        break;
                    }
                }
            }

            if (!hasPermissions) {
                Log.d("TAG", "@@@ IN IF hasPermissions");
                // The request code 112 is the one onRequestPermissionsResult reacts to.
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 112);
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");

            }
        } else {
            Log.d("TAG", "@@@ IN ELSE  Build.VERSION.SDK_INT >= 23");

        }

    }

    /**
     * Writes the current drawable to share_image_<current millis>.png in the public Downloads
     * folder and returns a content URI for it, or null if writing throws IOException.
     */
    public Uri saveShareImage(ImageView sharedImage) {
        // Only works when the ImageView holds a BitmapDrawable; any other drawable type makes this
        // cast throw ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) sharedImage.getDrawable();
        Bitmap bmp = bitmapDrawable.getBitmap();
        Uri bmpUri = null;
        try {
            String timeStamp = System.currentTimeMillis() + "";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + timeStamp + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority string has to match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            bmpUri = FileProvider.getUriForFile(this, "com.obveno.shayarikidiaryhindi.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns true only when write permission is already held. False means a request was just
     * started with code 1, and its answer arrives later in onRequestPermissionsResult.
     */
    public Boolean requestStoragePermission() {
        //First checking if the app is already having the permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //If the app has not the permission then asking for the permission
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            Intent parentIntent = NavUtils.getParentActivityIntent(this);
            parentIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(parentIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {

                // Only grantResults[0], the answer for the first permission asked for, decides the
                // outcome; an empty array, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");

                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(context, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }

                // Any other request code, including 1 from requestStoragePermission, falls through
                // and nothing is done.
                return;
            }
        }
    }

    /**
     * Downloads the image at the single URL parameter. It returns null on success, including when
     * the file already exists before Android 10, and returns the exception text on failure.
     */
    public class ImageDownloadTask extends AsyncTask<String, Integer, String> {

        public ProgressDialog progressDialog;
        public File file;
        public URL url;

        /**
         * The int argument is not stored.
         */
        public ImageDownloadTask(int i) {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground starts; onPostExecute dismisses it.
            progressDialog = new ProgressDialog(ImageViewActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(getResources().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // From Android 10 the image goes into MediaStore with a relative path, which needs
                // no storage permission for the app's own inserts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmap = null;
                    try {
                        // This local url hides the field of the same name, which only the
                        // older-version branch sets.
                        URL url = new URL(params[0]);
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        InputStream input = connection.getInputStream();
                        // decodeStream returns null when the data is not a decodable image, and
                        // that ends in the same error toast as a failed fetch.
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        // If the fetch fails, bitmap stays null, and the outer catch shows the
                        // error toast before any MediaStore entry is made.
                        System.out.println(e);
                    }
                    Objects.requireNonNull(bitmap);

                    //Code to insert Bitmap to Mediastore
                    ContentResolver resolver = ImageViewActivity.this.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // Each save gets a new name, IMG_ followed by the current time in milliseconds
                    // and .jpg, so repeated saves never collide.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    // Saves under Pictures, in a subfolder named by the download string resource.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ImageViewActivity.this.getResources().getString(R.string.download));
                    // insert can return null, and the requireNonNull on the next line then turns
                    // that into the error path.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // The bitmap is encoded as JPEG at quality 100, whatever its source format
                    // was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos);
                    fos.flush();
                    fos.close();
                } else {
                    try {
                        url = new URL(params[0]);
                        // The file name is the last segment of the URL path; for example, a path
                        // of /img/a/b.jpg gives b.jpg.
                        String filename = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
                        // The folder sits at the root of external storage and is named by the
                        // download string resource.
                        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + ImageViewActivity.this.getResources().getString(R.string.download));
                        if (!direct.exists()) {
                            direct.mkdirs();
                        }

                        file = new File(direct, filename);
                        // An existing file of that name is treated as already saved, so the task
                        // returns null and the success toast shows without downloading again.
                        if (file.exists()) {
                            return null;
                        }

                        InputStream inputStream;
                        if (params[0].contains("https://")) {
                            HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            urlConnection.setDoInput(true);
                            urlConnection.connect();
                            inputStream = urlConnection.getInputStream();
                        } else {
                            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            urlConnection.setDoInput(true);
                            urlConnection.connect();
                            inputStream = urlConnection.getInputStream();
                        }

                        FileOutputStream fos = new FileOutputStream(file);
                        // Copies in 4 KiB chunks until read returns -1.
                        byte data[] = new byte[1024 * 4];
                        int count;

                        try {
                            while ((count = inputStream.read(data)) != -1) {
                                // On cancellation the task deletes the partial file and returns
                                // early without scanning it.
                                if (isCancelled()) {
                                    inputStream.close();
                                    file.delete();
                                    return null;
                                }
                                fos.write(data, 0, count);
                            }

                            fos.flush();
                        } finally {
                            // Closed in finally so the file handle is released even when a write
                            // throws.
                            fos.close();
                        }
                        inputStream.close();
                        // Asks the media scanner to index the new file so the gallery lists it;
                        // MediaScanListener receives this task.
                        MediaScannerConnection.scanFile(ImageViewActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                        // A partly written file would be taken for a finished one next time.
                        if (file != null) {
                            file.delete();
                        }
                        // Rethrown so the outer catch shows the toast and returns the message.
                        throw e;
                    }
                }
            } catch (final Exception e) {
                // Toasts have to be shown on the main thread
                ImageViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImageViewActivity.this, "File Not Saved" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // A non-null result tells onPostExecute to skip the success toast.
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs after every normal completion. A failure returned its message and has shown
            // its own toast.
            if (result == null) {
                Toast.makeText(ImageViewActivity.this, getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            }
            // Dismissed after any success toast has been shown.
            progressDialog.dismiss();
        }

    }

}
