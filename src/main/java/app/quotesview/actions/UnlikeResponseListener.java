/*
 * Success listener for the unlike count request. It ignores the reply, and the activity passed in
 * is not kept.
 */
package app.quotesview.actions;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.android.volley.Response;

public class UnlikeResponseListener implements Response.Listener<String> {
    public UnlikeResponseListener(ActivityQuotesDetails activity) {
    }
    @Override
    public void onResponse(String response) {

    }
}
