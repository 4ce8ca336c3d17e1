/*
 * Success listener for the like count request. It ignores the reply, and the activity passed in is
 * not kept.
 */
package app.quotesview.actions;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.android.volley.Response;

public class LikeResponseListener implements Response.Listener<String> {
    public LikeResponseListener(ActivityQuotesDetails activity) {
    }
    @Override
    public void onResponse(String response) {

    }
}
