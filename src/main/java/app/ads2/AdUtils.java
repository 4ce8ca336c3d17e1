/*
 * Static helpers used by Activities: ad requests that follow the stored consent status, opening
 * the store listing or a share sheet for this package, status-bar styling, dp-to-pixel conversion,
 * a view-count request and Base64 text decoding. The methods share no state, and each reads what
 * it needs from the Activity or Context passed in.
 */
package app.ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.io.UnsupportedEncodingException;

import network.ApiClient;

import org.json.JSONObject;
import com.google.android.gms.ads.AdRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdUtils {

    public static AdRequest buildAdRequest(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Check the user's consent choice and if non-personalized ads should be shown then tell
        // the Google Mobile Ads SDK.
        Bundle extras = new Bundle();
        // Only the NON_PERSONALIZED status adds "npa" = "1"; any other status still attaches an
        // empty extras bundle, which leaves the request personalized.
        if (ConsentInformation.getInstance(activity).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();
        return adRequest;
    }

    public static void openStoreListing(Activity activity) {
        final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, while MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {

        Window window = activity.getWindow();

        // The window has to draw system bar backgrounds and must not be translucent, or
        // setStatusBarColor shows no change; color is a color resource id, which getColor
        // resolves.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(activity.getResources().getColor(color));

    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.findViewById(android.R.id.content);
            // OR-ing keeps any flags already set and adds dark status-bar icons; below API 23 this
            // flag does not exist, so nothing changes.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: at density 2.0, 16 dp becomes 32 px; fractional results are rounded to the
        // nearest pixel.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        return px;
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        intent.setType("text/plain");
        String body = "Elderex ki Dayari Hindi" + "\n" + url + " " + "\n";
        String subj = "Quotes";
        intent.putExtra(Intent.EXTRA_SUBJECT, subj);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void postViewCount(String postId, int userId) {

        Call<JSONObject> call = ApiClient.getInstance().getApiService().viewCount(postId, userId);
        // The call runs asynchronously, and both the response and any failure are discarded.
        call.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }

        });

    }

    public static String decodeBase64(String str) {
        // Base64.decode sits outside the try, so malformed input throws IllegalArgumentException
        // to the caller; only a failed byte-to-text conversion falls back to the initial empty
        // result.
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        String text = "";
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // ignored
        }
        return text;
    }

}
