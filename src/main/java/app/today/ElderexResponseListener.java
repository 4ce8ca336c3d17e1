package app.today;

import android.util.Log;


import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.Response;

public class ElderexResponseListener implements Response.Listener {

    public final TodayFragment fragment;

    public ElderexResponseListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response is assumed to be a JSONArray. The spinner stops after the parse, or when
        // it fails.
        JSONArray jsonArray = (JSONArray) response;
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
