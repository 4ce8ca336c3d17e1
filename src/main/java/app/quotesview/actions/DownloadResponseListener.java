/*
 * Success listener for the download count request. It discards the server reply, and the activity
 * passed in is not kept.
 */
package app.quotesview.actions;

import com.obveno.shayarikidiaryhindi.quotesview.ActivityQuotesDetails;

import com.android.volley.Response;

public class DownloadResponseListener implements Response.Listener<String> {
    public DownloadResponseListener(ActivityQuotesDetails activity) {
    }
    @Override
    public void onResponse(String response) {
    }
}
