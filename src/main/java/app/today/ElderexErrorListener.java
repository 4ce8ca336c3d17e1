/*
 * Handles a failed page request for TodayFragment: it stops the pull-to-refresh spinner, rolls the
 * page counter back, shows a generic end-of-list toast, and then, for the Volley error types it
 * recognises, a second toast with a matching string resource.
 */
package app.today;

import android.widget.Toast;


import com.obveno.shayarikidiaryhindi.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ElderexErrorListener implements Response.ErrorListener {

    public final TodayFragment fragment;

    public ElderexErrorListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String error_message = null;
        // Turning the spinner off also lets TodayFragment's scroll listener request pages again,
        // because that listener checks isRefreshing.
        fragment.swipeRefresh.setRefreshing(false);
        // The failed page is asked for again on the next scroll.
        fragment.pageNumber--;

        // Shown for every failure, whatever its type, before any specific message.
        Toast.makeText(fragment.activity, "No More Items Available", Toast.LENGTH_SHORT).show();

        // NoConnectionError is a subclass of NetworkError in Volley, so it is excluded here to
        // reach its own branch; with this order a lost connection gets strVolleyError5, not
        // strVolleyError1.
        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
            error_message = fragment.activity.getString(R.string.strVolleyError1);
        } else if (error instanceof ServerError) {
            error_message = fragment.activity.getString(R.string.strVolleyError2);
        } else if (error instanceof AuthFailureError) {
            error_message = fragment.activity.getString(R.string.strVolleyError3);
        } else if (error instanceof NoConnectionError) {
            error_message = fragment.activity.getString(R.string.strVolleyError5);
        } else if (error instanceof TimeoutError) {
            error_message = fragment.activity.getString(R.string.strVolleyError6);
        }

        // Error types not matched above, such as a parse failure, get only the generic toast.
        if (error_message != null) {
            Toast.makeText(fragment.activity, error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
