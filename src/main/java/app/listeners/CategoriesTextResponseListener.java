/*
 * Receives the response string for CategoriesTextViewActivity, logs it under that activity's tag
 * and hands it to the static addShayarisFromJson. The swipe-refresh spinner is stopped on both the
 * success path and the JSONException path.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;

import org.json.JSONException;
import com.android.volley.Response;

public class CategoriesTextResponseListener implements Response.Listener<String> {
    public final CategoriesTextViewActivity activity;

    public CategoriesTextResponseListener(CategoriesTextViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseStr) {
        Log.i("CategoriesTextViewActivity", responseStr.toString());
        try {
            CategoriesTextViewActivity.addShayarisFromJson(activity, responseStr);
            activity.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();

        }

    }
}
