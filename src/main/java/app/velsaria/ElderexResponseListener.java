package app.velsaria;

import android.util.Log;

import c2.q_2;

import org.json.JSONArray;
import org.json.JSONException;

public class ElderexResponseListener implements q_2.b_2 {

    public final TodayFragment fragment;

    public ElderexResponseListener(TodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object response) {
        // The response is assumed to be a JSONArray. The spinner stops only after a successful
        // parse; on JSONException it stays on.
        JSONArray jsonArray = (JSONArray) response;
        Log.i(TodayFragment.logTag, jsonArray.toString());
        try {
            TodayFragment.appendShayaris(fragment, jsonArray);
            fragment.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
