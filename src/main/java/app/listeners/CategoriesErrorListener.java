/*
 * Handles a failed Volley request for CategoriesViewActivity by stopping the swipe-refresh
 * spinner, stepping the page counter back and telling the user there are no more items.
 */
package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoriesErrorListener implements Response.ErrorListener {
    public final CategoriesViewActivity activity;

    public CategoriesErrorListener(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.swipeRefresh.setRefreshing(false);
        // The failed page is asked for again on the next scroll.
        activity.currentPage--;
        // The same message is shown for every kind of failure, because the VolleyError is never
        // inspected.
        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();


    }
}
