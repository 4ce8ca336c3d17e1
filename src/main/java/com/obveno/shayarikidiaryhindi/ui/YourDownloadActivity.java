/*
 * Lists the saved image files from a download folder in a grid with pull-to-refresh. Loading is
 * deferred until reading external storage is allowed: if it is already granted, or the platform is
 * below API 23, a YourDownloadRefresher is posted; otherwise the permission result callback calls
 * loadDownloads. loadDownloads picks the folder by SDK level, scans it recursively through
 * scanImages, and fills paths for the adapter from the shared files list. onProductClickListener
 * later passes that same files list to FullImageActivity. A floating button scrolls back to the
 * top and hides while the user scrolls down.
 */
package com.obveno.shayarikidiaryhindi.ui;


import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obveno.shayarikidiaryhindi.R;


import app.listeners.YourDownloadRefresher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads2.AdUtils;
import app.ads2.GridSpacingDecoration;

import app.elderex.adapters.ImageAdapter;
import app.elderex.adapters.ImageListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;

/**
 * Shows the image files found under the "Elderex King" folder the downloads save to (in Pictures
 * from Android 10 on) in a two-column grid.
 */
public class YourDownloadActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ImageListener {

  /**
   * Result of the latest scan, passed whole to the full-image screen, so its order must match
   * paths.
   */
  public ArrayList<File> files;
  public ImageAdapter adapter;
  public RecyclerView recycler;
  /**
   * String forms of files in the same order; this one list object is shared with every adapter
   * that is created.
   */
  public List<String> paths;
  public ActionBar actionBar;


  public SwipeRefreshLayout swipeRefresh;
  public TextView emptyView;
  public FloatingActionButton fab;
  public AdView mAdView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_your_download);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_orange);
    actionBar.setTitle(Html.fromHtml("<font color='#FF5722'>Downloaded</font>"));

    AdUtils.setStatusBarColor(this, R.color.grey_5);
    AdUtils.setLightStatusBar(this);

    swipeRefresh = findViewById(R.id.swiperefresh);
    emptyView = findViewById(R.id.tv_NoResult);
    recycler = findViewById(R.id.recyclerViewId);
    fab = findViewById(R.id.fabHome);
    recycler.setLayoutManager(new GridLayoutManager(this, 2));
    // The spacing decoration uses the same two columns as the layout manager, with a gap of 4 dp
    // converted to pixels.
    recycler.addItemDecoration(new GridSpacingDecoration(2, AdUtils.dpToPx(this, 4), true));

    recycler.setHasFixedSize(true);

    mAdView = (AdView)findViewById(R.id.adView);
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = builder.build();
    mAdView.loadAd(adRequest);

    swipeRefresh.setOnRefreshListener(this);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      if (rc != PackageManager.PERMISSION_GRANTED) {
        String[] permissions= {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 123 is matched in onRequestPermissionsResult to start loading once access
        // is granted.
        requestPermissions(permissions, 123 );
      }else{
        swipeRefresh.post(new YourDownloadRefresher(this));
      }
    }else{
      // Below API 23 permissions are granted at install time, so loading is scheduled straight
      // away.
      swipeRefresh.post(new YourDownloadRefresher(this));
    }

    // Created after the refresher is posted; posted work runs only after onCreate returns, so it
    // already sees this list.
    paths = new ArrayList<>();
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        recycler.smoothScrollToPosition(0);
      }
    });
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling toward later items (dy > 0) hides the button and scrolling back shows it; dy
        // == 0 changes nothing.
        if (dy > 0) {
          if (fab.isShown()) {
            fab.hide();
          }
        } else if (dy < 0) {
          if (!fab.isShown()) {
            fab.show();
          }
        }
      }
    });

  }

  public final void loadDownloads(){
    // The scan runs synchronously on the calling thread, so the spinner that onRefresh turned on
    // is switched off before scanning starts.
    swipeRefresh.setRefreshing(false);
    paths.clear();

    // From Android 10 on, the folder is a subfolder of Pictures named by a string resource;
    // earlier versions use a folder at the top level of external storage.
    File downloadFolder  = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.download))
        : new File(Environment.getExternalStorageDirectory() +"/Elderex King");

    files = scanImages(downloadFolder);
    // Each pass sets a new adapter over the shared paths list, so the one left after the loop sees
    // every path; with no files, no adapter is created here.
    for (int i =0; i < files.size(); i++){
      paths.add(String.valueOf(files.get(i)));
      adapter = new ImageAdapter(paths,YourDownloadActivity.this);
      recycler.setAdapter(adapter);
    }

    if(paths.isEmpty()){
      recycler.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    }else{
      // adapter is non-null here, because a non-empty paths means the loop above ran at least
      // once.
      adapter.notifyDataSetChanged();
      recycler.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
    }


  }

  /**
   * Walks the tree depth-first, descending into non-hidden subfolders and keeping files whose
   * names end in a lowercase .jpg, .png or .webp; for example, "a/b.JPG" is skipped.
   */
  public final ArrayList<File>scanImages(File parentFile) {
    ArrayList<File> inFiles = new ArrayList<>();
    // listFiles returns null for a folder that is missing or unreadable; this also happens inside
    // the recursion, so one unreadable subfolder shows the toast while scanning continues
    // elsewhere.
    File[] files = parentFile.listFiles();
    if(files != null){
      for (File file : files) {
        if (file.isDirectory() && !file.isHidden()) {
          inFiles.addAll(scanImages(file));
        } else {
          if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".webp")) {
            inFiles.add(file);
          }
        }
      }
    }else {
      emptyView.setVisibility(View.VISIBLE);
      Toast.makeText(this, "No item Avaialble", Toast.LENGTH_SHORT).show();
    }

    return inFiles;
  }

  /** A tap on a saved image opens it in the full-image pager, among all the saved images. */
  @Override
  public void onProductClickListener(int position) {
    // ArrayList and File are both Serializable, so the whole list travels as one extra, and
    // position indexes into it.
    Intent intent = new Intent(this, FullImageActivity.class);
    intent.putExtra("imageList", files);
    intent.putExtra("pos", position);
    startActivity(intent);
  }

  @Override
  public void onRefresh() {
    // Immediately undone by loadDownloads, which clears the spinner before scanning.
    swipeRefresh.setRefreshing(true);
    loadDownloads();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        Intent upIntent =  NavUtils.getParentActivityIntent(this);
        // single top, brought to front and reorder to front
        upIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(upIntent);
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode){
      case 123:
        // An empty results array is treated the same as a denial.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
          loadDownloads();
        }else{
          Toast.makeText(this, "your message",Toast.LENGTH_SHORT).show();
        }
        break;

      default:
        // Any other request code falls through to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }


}
