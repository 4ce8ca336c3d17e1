/*
 * Receives the result of a Retrofit call for an AdItem and wires it into the details activity's ad
 * image view. On a successful response the view is hidden when the ad's target equals this app's
 * own package name; otherwise it is made visible and the ad image is loaded into it with Glide. In
 * both cases a click listener is attached that first records the click through
 * AdUtils.postViewCount and then opens the target in a way chosen by the ad's type. A failed call
 * changes nothing, since onFailure is empty.
 */
package app.quotesview.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import app.ads2.AdUtils;
import models.AdItem;

import com.bumptech.glide.Glide;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdBannerCallback implements Callback<AdItem> {

    /**
     * Used both here and by the click listener created in onResponse, which launches every intent
     * through it.
     */
    public final ActivityQuotesDetails activity;

    public AdBannerCallback(ActivityQuotesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdItem> call, Response<AdItem> response) {
        // Only a response with an HTTP status in the 200–299 range is read; any other status
        // leaves the view and its listener untouched.
        if (response.isSuccessful()) {
            final AdItem ad = response.body();
           
            // An ad targeting this app is hidden. The click listener below is still attached, but
            // a GONE view receives no taps.
            if (activity.getPackageName().equals(ad.getTarget())){
                //hide ad image
                activity.adImageView.setVisibility(View.GONE);
            }
            else {

                activity.adImageView.setVisibility(View.VISIBLE);
                // The application context is used for the load, and DiskCacheStrategy.ALL keeps
                // both the original and the resized image on disk.
                Glide.with(activity.getApplicationContext())
                        .load(ad.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(activity.adImageView);
            }
            activity.adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is counted before any type check, so it is posted even when a web
                    // ad later returns early because its target is not a valid URL.
                    AdUtils.postViewCount("adsClick", ad.getId());
                    String type = ad.getType();
                    Intent intent;
                    if (type.equals("app")) {
                        // For "app" ads the target is a package name. Its launch intent is used if
                        // the package is installed; otherwise a market: URI opens its store
                        // listing. Either way the intent gets FLAG_ACTIVITY_NEW_TASK.
                        intent = activity.getPackageManager().getLaunchIntentForPackage(ad.getTarget());
                        if (intent == null) {
                            // app not installed: open its store page
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + ad.getTarget()));
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // The vnd.youtube scheme is tried first so that an installed app can
                        // handle it; if no activity accepts it, the web watch page is opened
                        // instead. Both paths return, so the shared startActivity at the end is
                        // skipped.
                        if (type.equals("youtube")) {
                            Intent appIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("vnd.youtube:" + ad.getTarget()));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.youtube.com/watch?v=" + ad.getTarget()));
                            try {
                                activity.startActivity(appIntent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                activity.startActivity(webIntent);
                                return;
                            }
                        }
                        // The intent is pinned to one package. If that package is absent,
                        // ActivityNotFoundException swaps in a web profile URL, which falls
                        // through to the shared startActivity below.
                        if (type.equals("instagram")) {
                            Uri uri = Uri.parse("http://instagram.com/_u/" + ad.getTarget());
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
                            appIntent.setPackage("com.instagram.android");
                            try {
                                activity.startActivity(appIntent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://www.instagram.com/" + ad.getTarget()));
                            }
                        } else {
                            if (!URLUtil.isValidUrl(ad.getTarget())) {
                                return;
                            }
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // BROWSABLE restricts resolution to activities that declare they can
                            // be opened from a link.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(Uri.parse(ad.getTarget()));
                        }
                    }
                    // This line is reached by "app" ads, by "instagram" when the app is missing,
                    // and by valid web links.
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<AdItem> call, Throwable t) {
    }
}
