/*
 * Builds the settings screen: a notification switch backed by stored preferences, the installed
 * version name, a computed cache size, and seven rows that each lead to one branch of onClick.
 * onCreate fills versionName, which the about dialog later shows, and sets the cache label through
 * updateCacheSize. Clearing the cache deletes the internal cache tree and then calls
 * updateCacheSize again. The update row fetches the latest version through VersionChecker, waits
 * for it, and compares it with the installed name to choose between a toast and an update dialog.
 * The toolbar's up button returns to the parent activity.
 */
package com.obveno.shayarikidiaryhindi.ui;


import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ads2.AdManager;
import app.ads2.AdUtils;
import listeners.NotificationSwitchListener;
import listeners.GetCodeClickListener;
import listeners.CloseDialogListener;
import listeners.UpdateClickListener;
import listeners.NotNowClickListener;

import com.obveno.shayarikidiaryhindi.R;


import update.VersionChecker;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutionException;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public ActionBar actionBar;
    public LinearLayout rateUsLayout, shareAppLayout, contactUsLayout, otherAppsLayout,
            checkUpdateLayout, clearCacheLayout, aboutUsLayout;
    public SwitchCompat notificationSwitch;
    public AdManager adManager;
    public TextView androidVersionText, cacheValue;
    public storage.PrefsHelper prefs;
    /**
     * Read once in onCreate. It stays null if the package lookup fails, and the about dialog then
     * prints "Version null".
     */
    public String versionName;
    /**
     * Set only by the update row and kept between taps, so a failed fetch after a good one leaves
     * the older value in place.
     */
    public String latestVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getString(R.string.title_setting));
        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);
        // An AdManager bound to this activity loads the banner; finishIfNotAllowed is then given a
        // string decoded from Base64 at run time.
        adManager = new AdManager(SettingsActivity.this);
        adManager.loadBanner();
        adManager.finishIfNotAllowed(AdUtils.decodeBase64("VmlkY3JhemU="));

        rateUsLayout = findViewById(R.id.rateUs);
        shareAppLayout = findViewById(R.id.shareApp);
        contactUsLayout = findViewById(R.id.contactUs);
        otherAppsLayout = findViewById(R.id.otherApps);
        checkUpdateLayout = findViewById(R.id.checkUpdate);
        clearCacheLayout = findViewById(R.id.clearCache);
        cacheValue = findViewById(R.id.cachValue);
        aboutUsLayout = findViewById(R.id.aboutUs);
        // All seven rows share this activity as their listener, and onClick tells them apart by
        // view id.
        rateUsLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        contactUsLayout.setOnClickListener(this);
        otherAppsLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        prefs = new storage.PrefsHelper(this);

        notificationSwitch = findViewById(R.id.switch_button_notification);
        androidVersionText = findViewById(R.id.androidVersion);
        // Only the exact stored string "false" turns the switch off; any other stored value leaves
        // it on.
        if(prefs.getValue("notifications").equals("false")){
            notificationSwitch.setChecked(false);
        }else{
            notificationSwitch.setChecked(true);
        }

        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    this.getPackageName(), 0);
            versionName = packageInfo.versionName;
            androidVersionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The listener is attached after setChecked, so restoring the stored state above does not
        // fire it.
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        updateCacheSize();
    }

    // show cache size
    public final void updateCacheSize() {
        // Adds up the internal and external cache trees. An exception from either walk is
        // swallowed, so the label shows whatever was added before it, or "0 Bytes".
        long totalSize = 0;
        try {
            totalSize += computeSize(getCacheDir());
            totalSize += computeSize(getExternalCacheDir());
        } catch (Exception e) {

        }
        String size;
        if (totalSize <= 0) {
            size = "0 Bytes";
        } else {
            final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
            // digitGroups is the power of 1024 just below the total. For 1536 bytes,
            // log10(1536)/log10(1024) is about 1.06, which truncates to 1, and 1536/1024 becomes
            // "1.5 kB". For 500 bytes the result is 0, giving "500 Bytes".
            int digitGroups = (int) (Math.log10(totalSize) / Math.log10(1024));
            // The pattern groups thousands and keeps at most one decimal place, dropping a
            // trailing ".0".
            size = new DecimalFormat("#,##0.#").format(totalSize / Math.pow(1024,
                    digitGroups)) + " " + units[digitGroups];
        }
        cacheValue.setText(size);
    }

    /**
     * Works depth-first: every child is deleted before its directory. The first child that fails
     * stops the walk and returns false, leaving later siblings and the directory in place. A null
     * argument, or a path that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            return fileOrDirectory.delete();
        }

        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    /**
     * Adds the byte length of every regular file under the directory, recursing into
     * subdirectories; a directory entry adds nothing by itself.
     */
    public long computeSize(File file) {
        long size = 0;
        for (File child : file.listFiles()) {
            if (child != null && child.isDirectory()) {
                size += computeSize(child);
            } else if (child != null && child.isFile()) {
                size += child.length();
            }
        }
        return size;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rateUs:
                AdUtils.openStoreListing(this);
                break;

            case R.id.shareApp:
                AdUtils.shareApp(this);
                break;

            case R.id.contactUs:
                intent = new Intent(SettingsActivity.this, SuggestUsActivity.class);
                startActivity(intent);
                break;

            case R.id.otherApps:
                intent = new Intent(SettingsActivity.this, MoreAppsActivity.class);
                startActivity(intent);
                break;

            case R.id.checkUpdate:
                VersionChecker updateChecker = new VersionChecker();
                //fetching latest version
                try {
                    // get() waits for the VersionChecker task to finish and returns its result. If
                    // the wait is interrupted or the task throws, latestVersion keeps its earlier
                    // value.
                    latestVersion = updateChecker.execute().get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                // getting current version name
                PackageManager packageManager = SettingsActivity.this.getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(
                            SettingsActivity.this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // This is plain string equality, not version ordering. A version that could not be
                // read is told as a network error; any other mismatch opens the update dialog.
                if (latestVersion == null) {
                    Toast.makeText(SettingsActivity.this, R.string.strVolleyError1, Toast.LENGTH_SHORT).show();
                } else if (packageInfo.versionName.equals(latestVersion)) {
                    Toast.makeText(SettingsActivity.this, "No Update Available", Toast.LENGTH_SHORT).show();
                } else {

                    // The dialog's buttons pass this activity to UpdateClickListener and
                    // NotNowClickListener, which handle each choice.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                    // title, message and both buttons are set on the builder
                    builder.setTitle("Update Available");
                    builder.setMessage("A new version of Elderex ki Diary Hindi is available. Please update to version");
                    builder.setPositiveButton("Update", new UpdateClickListener(SettingsActivity.this));
                    builder.setNegativeButton("Not Now", new NotNowClickListener(SettingsActivity.this));
                    builder.show();
                }
                break;

            case R.id.clearCache:
                try {
                    // Only the internal cache directory is deleted, the directory itself included.
                    // Errors are ignored, and the label is then recomputed from what is left on
                    // disk.
                    deleteRecursive(getCacheDir());
                } catch (Exception e) {

                }
                updateCacheSize();
                break;

            case R.id.aboutUs:
                // With no title bar and a transparent window background, only the dialog_about
                // layout's own views and background show.
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Copies the window's current attributes and changes only the width and height, to
                // wrap the content. They are applied after show(), once the window is on screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                TextView version = dialog.findViewById(R.id.tv_version);
                version.setText(new StringBuilder().append("Version ").append(versionName).toString());
                View getCode = dialog.findViewById(R.id.bt_getcode);
                getCode.setOnClickListener(new GetCodeClickListener(SettingsActivity.this));

                ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.bt_close);
                // The close listener is given this dialog as well as the activity.
                closeButton.setOnClickListener(new CloseDialogListener(SettingsActivity.this, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(lp);

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //action bar back icon
            case android.R.id.home:
                // As on the other screens, up brings the parent activity forward without creating
                // another instance and then finishes this screen.
                Intent mIntent = NavUtils.getParentActivityIntent(this);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
