/*
 * Takes each successful page from the Volley request queued by TodayFragment.fetchNextPage, logs
 * the raw array, appends its rows through TodayFragment.appendShayaris, then clears the refresh
 * spinner.
 */
package app.today;

import android.util.Log;


import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.Response;

public class ElderexResponseListener implements Response.Listener<JSONArray> {

    public final TodayFragment fragment;

    public ElderexResponseListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // The spinner stops after the parse, or when it fails.
        Log.i(TodayFragment.logTag, jsonArray.toString());
        try {
            TodayFragment.appendShayaris(fragment, jsonArray);
            fragment.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
