/*
 * Volley success listener that ignores both the response body and the Context it is given, so a
 * successful count has no visible effect.
 */
package app.quotesview.actions;

import android.content.Context;

import com.android.volley.Response;

public class CountResponseListener implements Response.Listener<String> {

    public CountResponseListener(Context activity) {

    }

    @Override
    public void onResponse(String response) {

    }
}
