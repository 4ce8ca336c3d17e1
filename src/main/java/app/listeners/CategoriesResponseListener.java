/*
 * Receives the raw response string for CategoriesViewActivity, logs it and passes it to the
 * activity's static addShayarisFromJson. The refresh spinner is stopped whether parsing succeeds
 * or throws.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;

import org.json.JSONException;
import com.android.volley.Response;

public class CategoriesResponseListener implements Response.Listener<String> {
    public final CategoriesViewActivity activity;

    public CategoriesResponseListener(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseStr) {
        Log.i("CategoriesViewActivity", responseStr.toString());
        try {
            CategoriesViewActivity.addShayarisFromJson(activity, responseStr);
            activity.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();

        }

    }
}
