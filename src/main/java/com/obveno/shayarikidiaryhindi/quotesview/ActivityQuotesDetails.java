/*
 * Shows the quotes passed in through the intent as a swipeable pager of images, starting at a
 * given index, with a bottom bar of favourite, download and share buttons for the current quote.
 * onCreate reads the list, the start index and a counter, sets up ads and the favourites database,
 * and requests a banner. It then wires the buttons for the first quote before installing the pager
 * adapter, so setupActionButtons always depends on elderexList already being set.
 * ImageDownloadTask saves a quote image to shared storage in the background, and saveShareImage,
 * sendShareCount and checkStoragePermission support the sharing and saving actions.
 */
package com.obveno.shayarikidiaryhindi.quotesview;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.favorites.FavoriteDatabase;
import com.obveno.shayarikidiaryhindi.model.Elderex;
import com.obveno.shayarikidiaryhindi.utils.HackyViewPager;

import app.quotesview.actions.CountRequest;
import app.quotesview.actions.QuoteActionListener;
import app.quotesview.actions.QuoteMenuListener;
import app.quotesview.actions.AdBannerCallback;
import app.quotesview.actions.CountResponseListener;
import app.quotesview.actions.CountErrorListener;
import app.quotesview.actions.QuotePageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import app.ads2.AdManager;
import app.ads2.AdUtils;

import network.ApiClient;

public class ActivityQuotesDetails extends AppCompatActivity {

    public HackyViewPager viewPager;
    public ActionBar actionBar;
    public ElderexPagerAdapter pagerAdapter;
    public LinearLayout bottomLayout;

    /**
     * Static, so every instance shares one handle, and each onCreate replaces it with a newly
     * built database.
     */
    public static FavoriteDatabase favoriteDatabase;
    public ImageView adImageView;
    public AdManager adManager;
    /** Picasso keeps its targets weakly, so the share target waiting for its image is held here. */
    public com.squareup.picasso.Target shareTarget;
    /**
     * The empty default is replaced in onCreate by the intent's list. The pager's page count and
     * every index used by setupActionButtons refer to this list.
     */
    public List<Elderex> elderexList = new ArrayList<>();
    /**
     * Start index from "POSITION_ID". An index at or past the list size makes setupActionButtons
     * throw from elderexList.get.
     */
    public int position;

    /**
     * Read from the "counter" extra, defaulting to 0, and passed unchanged to both fetchAds and
     * postViewCount.
     */
    public int counter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_details);

        // Draw the system bar backgrounds with a black status bar
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        position = getIntent().getIntExtra("POSITION_ID", 0);
        counter = getIntent().getIntExtra("counter",0);
        // The intent must carry a "key.BUNDLE" bundle holding a serializable List of Elderex under
        // "key.ARRAY_LIST"; the cast is unchecked, so any other element type fails only when an
        // item is read.
        Serializable serializedList = getIntent().getBundleExtra("key.BUNDLE").getSerializable("key.ARRAY_LIST");
        elderexList = (List<Elderex>) serializedList;

        bottomLayout = findViewById(R.id.lyt_bottom);

// Initialize AdManager and requestBanner
        adManager = new AdManager(this);
        adManager.loadBanner();

        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));

        adManager.loadFirstInterstitial(1);
        adManager.loadSecondInterstitial(1);


        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(getApplicationContext(),
                FavoriteDatabase.class, "myfavdb");

        // Needed because setupActionButtons calls isFavorite synchronously on the UI thread, and
        // Room otherwise throws IllegalStateException on main-thread queries.
        builder = builder.allowMainThreadQueries();
        favoriteDatabase = builder.build();

        adImageView = (ImageView)findViewById(R.id.lyt_ads);

        // The ad request is queued, not run inline, so onCreate carries on before any result
        // arrives. adImageView is assigned just above, so it is set by the time the callback can
        // run.
        ApiClient.getInstance().getApiService().fetchAds(counter).enqueue(new AdBannerCallback(this));
        AdUtils.postViewCount("adsImpression", counter);
        

        setSupportActionBar(findViewById(R.id.toolbar));

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The title is enabled but set to null, so the toolbar shows only the up arrow, which
        // onOptionsItemSelected routes to back.
        actionBar.setTitle(null);

        // Must run after elderexList is assigned, because it reads the quote at this index.
        setupActionButtons(position);

        pagerAdapter = new ElderexPagerAdapter();
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The listener is added only after setCurrentItem, so the starting page's buttons come
        // from the explicit setupActionButtons call above.
        viewPager.addOnPageChangeListener(new QuotePageChangeListener(this));

    }

    /**
     * Each call rebinds all four buttons with new listeners built for this quote, so the bar
     * always acts on the item at the given index. QuoteActionListener and QuoteMenuListener are
     * each used twice, told apart only by the trailing 0 or 1.
     */
    public void setupActionButtons(int position) {
        Elderex quote = elderexList.get(position);

        // Items without an image have no favourite, download or share actions, so the whole bottom
        // bar is hidden; it shows again for the next item that has one.
        if (quote.getImage() != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            int id = quote.getId();

            ImageView imageView_fav = (ImageView)findViewById(R.id.img_favorite);
            // Only a result of exactly 1 shows the red icon; 0 or any other value shows the white
            // one.
            int stat = favoriteDatabase.favoriteDao().isFavorite(id);

            if(stat == 1)
                imageView_fav.setImageResource(R.drawable.ic_favorite_red);
            else
                imageView_fav.setImageResource(R.drawable.ic_favorite_white);

            findViewById(R.id.btn_favorite).setOnClickListener(new QuoteActionListener(this, quote, 0));
            findViewById(R.id.btn_download).setOnClickListener(new QuoteMenuListener(this, quote, 0));
            findViewById(R.id.btn_whatsapp).setOnClickListener(new QuoteActionListener(this, quote, 1));
            findViewById(R.id.btn_share).setOnClickListener(new QuoteMenuListener(this, quote, 1));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Runs with the image URL as its first argument. doInBackground returns null on success and
     * the exception's text on failure, and onPostExecute uses that to choose whether to show the
     * success toast. The progress dialog opened in onPreExecute is closed in onPostExecute.
     */
    public class ImageDownloadTask extends AsyncTask<String,String,String> {
        public ProgressDialog progressDialog;

        public URL imageUrl;
        /**
         * Stays null until the pre-Android-10 branch names its target file, so the catch below
         * only deletes a file that was actually chosen.
         */
        public File savedFile = null;

        public ImageDownloadTask(int i) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ActivityQuotesDetails.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(getResources().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }


        @Override
        public String doInBackground(String... urls) {
            try {

                // From Android 10 the image is decoded and inserted through MediaStore under
                // Pictures plus the download folder name. Older versions copy the raw bytes into a
                // folder under the external storage root.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    Bitmap bitmap= null;
                    try {
                        URL url = new URL(urls[0]);
                        InputStream input = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream();
                        // decodeStream returns null for data it cannot decode, and a caught
                        // IOException also leaves bitmap null. Both cases reach the requireNonNull
                        // check below.
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                    // A failed fetch is reported by the outer catch before any MediaStore entry
                    // is made.
                    Objects.requireNonNull(bitmap);

                    ContentResolver contentResolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    String MIME_TYPE ="image/jpg";
                    // The current time in milliseconds makes each save a new entry rather than
                    // overwriting an earlier one.
                    String fileName="IMG_"+System.currentTimeMillis() + ".jpg";
                    String path = Environment.DIRECTORY_PICTURES+File.separator+getResources(). getString(R.string.download);
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE,MIME_TYPE);
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,path);

                    // insert can return null; requireNonNull then throws, and the outer catch
                    // reports the failure.
                    Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
                    OutputStream outputStream = null;

                    outputStream = contentResolver.openOutputStream(Objects.requireNonNull(imageUri));

                    // Quality 100 is the highest JPEG setting, written to the stream opened on the
                    // new MediaStore entry.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                    Objects.requireNonNull(outputStream);
                    outputStream.flush();
                    outputStream.close();

                }else {
                    try {
                        imageUrl = new URL(urls[0]);
                        String urlString=imageUrl.getPath();
                        // The file name is the last segment of the URL path, with the query
                        // excluded by getPath. For example, a path of /img/q/quote_12.jpg gives
                        // quote_12.jpg.
                        String fileName = urlString.substring( urlString.lastIndexOf('/')+1);
                        File destinationDir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.download));
                        // The result of mkdirs is ignored, so a folder that already exists is
                        // fine.
                        destinationDir.mkdirs();

                        savedFile = new File(destinationDir,fileName);
                        // If a file of that name already exists, nothing is downloaded and the
                        // task still returns null, so the user sees the saved toast.
                        if(!savedFile.exists()) {
                            InputStream is;
                            if(urls[0].contains("https://")){
                                HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
                                conn.setDoInput(true);
                                conn.connect();
                                is = conn.getInputStream();
                            }else {
                                HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
                                conn.setDoInput(true);
                                conn.connect();
                                is = conn.getInputStream();
                            }

                            OutputStream os = new FileOutputStream(savedFile);

                            byte[] buffer = new byte[4096];
                            int len;
                            try {
                                while ((len = is.read(buffer)) != -1) {
                                    // Cancellation is checked once per 4096-byte chunk, so it
                                    // takes effect between reads, not during one. The partial
                                    // file is deleted.
                                    if (isCancelled()) {
                                        is.close();
                                        savedFile.delete();
                                        return null;
                                    }
                                    os.write(buffer, 0, len);
                                }
                                // The finally block closes the file stream even when a read or
                                // write throws.
                                os.flush();
                            } finally {
                                os.close();
                            }
                            is.close();
                            // The scan makes the new file known to the media store, so gallery
                            // apps can list it.
                            MediaScannerConnection.scanFile(ActivityQuotesDetails.this,new String[]{savedFile.getAbsolutePath()},null,new ScanCompleteListener(this));
                        }
                    } catch (Exception e) {
                        // Failures in this branch are logged, the partial file is deleted so it is
                        // not taken for a finished one, and the outer catch tells the user.
                        Log.e("MYAPP", "exception", e);
                        if (savedFile != null) {
                            savedFile.delete();
                        }
                        // Rethrown so the outer catch shows the toast and returns a non-null
                        // result.
                        throw e;
                    }
                }
            } catch (final Exception e) {
                // Toasts can only be shown from the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityQuotesDetails.this, "File Not Saved"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // A non-null value tells onPostExecute that saving failed.
                return String.valueOf(e);
            }
            // Null is the success signal, including the case where the file already existed.
            return null;
        }


        @Override
        public void onPostExecute(String s) {
            // A failure returned its message and has shown its own toast.
            if (s == null) {
                Toast.makeText(ActivityQuotesDetails.this, getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            }
            // The dialog is dismissed on both success and failure.
            progressDialog.dismiss();
        }
    }


    /**
     * Builds one page per list entry. instantiateItem returns the inflated view itself as the page
     * key, which is why isViewFromObject compares the view with that object and destroyItem
     * removes it directly.
     */
    public class ElderexPagerAdapter extends PagerAdapter {

        public final LayoutInflater inflater;

        public ElderexPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return elderexList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added explicitly at index 0 below, so the same view
            // is both the child and the returned key.
            View view = inflater.inflate(R.layout.item_slider_wallpaper, container, false);

            Elderex quote = elderexList.get(position);
            final RelativeLayout lytMain = (RelativeLayout) view.findViewById(R.id.lyt_view);
            final ImageView ivQuote = (ImageView) view.findViewById(R.id.image_view);
            final ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.progress_bar);

            // A null entry leaves the page's views at their layout defaults.
            if (quote != null) {
                if(quote.getImage() != null){
                    // sizeMultiplier(0.3f) decodes at 30% of the target size, so a 1080-pixel-wide
                    // view loads about 324 pixels wide. Both listener methods hide the progress
                    // bar and return false, so Glide still applies the result or the error to the
                    // view itself.
                    Glide.with(ActivityQuotesDetails.this)
                            .load(quote.getImage())
                            .placeholder(R.drawable.image_2)
                            .sizeMultiplier(0.3f)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,boolean isFirstResource) {
                                    pbLoading.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    pbLoading.setVisibility(View.GONE);
                                    return false;
                                }})
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(ivQuote);

                    ivQuote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The quote's bgcolor field is used as a link only when it is a valid
                            // URL; otherwise a tap does nothing. When it is a link, a view count
                            // for the quote id is posted first, then the link opens in a browsable
                            // activity.
                            if(URLUtil.isValidUrl(quote.getBgcolor())){
                                int id = quote.getId();
                                CountRequest viewCountRequest = new CountRequest(ActivityQuotesDetails.this, Request.Method.POST,
                                        "https://backend.example/app/sayarikidayari/admin/ViewApi.php?apicall=imageadsview",
                                        new CountResponseListener(ActivityQuotesDetails.this),
                                        new CountErrorListener(ActivityQuotesDetails.this), id);
                                // Each tap creates a new request queue.
                                Volley.newRequestQueue(ActivityQuotesDetails.this).add(viewCountRequest);

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(quote.getBgcolor()));
                                startActivity(intent);

                            }



                        }
                    });

                    lytMain.setVisibility(View.VISIBLE);
                    ivQuote.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.VISIBLE);
                } else{
                    // Quotes without an image get an empty page, matching the hidden bottom bar in
                    // setupActionButtons.
                    lytMain.setVisibility(View.GONE);
                    ivQuote.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                }

            }

            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Writes the bitmap into the app-specific external Pictures folder, which needs no storage
     * permission, and returns a content Uri from the app's FileProvider authority. The file name
     * takes the current milliseconds to stay unique. PNG is lossless, so the 90 quality hint has
     * no effect. Returns null when writing throws IOException, so callers must check the result.
     */
    public Uri saveShareImage(Bitmap bitmap) {
        Uri uri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            uri = FileProvider.getUriForFile(this, "com.obveno.shayarikidiaryhindi.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }


    /**
     * POSTs the quote id as the form field "id". The success response is ignored, and an error is
     * shown to the user as a toast.
     */
    public final void sendShareCount(int id){
        StringRequest postRequest = new StringRequest( Request.Method.POST, "https://backend.example/app/sayarikidayari/admin/CountApi.php?apicall=share",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ActivityQuotesDetails.this,error.toString(),Toast.LENGTH_SHORT).show();

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<>();
                params.put("id", String.valueOf(id));

                return params;
            }
        };

        Volley.newRequestQueue(this).add(postRequest);
    }

    /**
     * Returns true only when write permission is already granted. Otherwise it starts a permission
     * request with code 1 and returns false at once, so the caller must try again after the user
     * answers.
     */
    public Boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
