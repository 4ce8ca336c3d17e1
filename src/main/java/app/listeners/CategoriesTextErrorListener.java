/*
 * Does what CategoriesErrorListener does, for CategoriesTextViewActivity: on any Volley failure it
 * stops the spinner, steps currentPage back and shows the no-more-items message.
 */
package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoriesTextErrorListener implements Response.ErrorListener {
    public final CategoriesTextViewActivity activity;

    public CategoriesTextErrorListener(CategoriesTextViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.swipeRefresh.setRefreshing(false);
        // The failed page is asked for again on the next scroll.
        activity.currentPage--;
        // The VolleyError is neither logged nor shown, so every error kind gives this same text.
        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();


    }
}
