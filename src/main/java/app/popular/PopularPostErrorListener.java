/*
 * Handles a failed page request for PopularPostFragment. It switches off the spinner so scrolling
 * can queue pages again, steps the page counter back and shows one fixed toast for every failure.
 */
package app.popular;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PopularPostErrorListener implements Response.ErrorListener {

    public final PopularPostFragment fragment;

    public PopularPostErrorListener(PopularPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        // The failed page is asked for again on the next scroll.
        fragment.page--;
        Toast.makeText(fragment.activity, "No More Items Available", Toast.LENGTH_SHORT).show();
    }
}
