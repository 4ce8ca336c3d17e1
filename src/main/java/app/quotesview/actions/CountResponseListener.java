package app.quotesview.actions;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.android.volley.Response;

/**
 * The reply body is ignored. A successful count changes nothing on screen.
 */
public class CountResponseListener implements Response.Listener<String> {

    public CountResponseListener(ActivityQuotesDetails activity) {

    }

    @Override
    public void onResponse(String response) {

    }
}
