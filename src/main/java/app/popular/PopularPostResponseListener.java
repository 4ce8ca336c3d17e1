/*
 * Handles a successful page response for PopularPostFragment. It logs the array, hands it to
 * parseResponse and switches the spinner off in both outcomes, so scrolling can load again.
 */
package app.popular;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives the page as the JSONArray that JsonArrayRequest delivers.
 */
public class PopularPostResponseListener implements Response.Listener<JSONArray> {

    public final PopularPostFragment fragment;

    public PopularPostResponseListener(PopularPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray responseJSONArray) {

        Log.i(PopularPostFragment.TAG, responseJSONArray.toString());

        try {

            PopularPostFragment.parseResponse(fragment, responseJSONArray);
            fragment.swipeRefresh.setRefreshing(false);

        } catch (JSONException exception) {
            // A parse failure shows the exception text in a toast. page is not stepped back on
            // this path, so the next scroll requests the following page.
            exception.printStackTrace();
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.activity, "Error" + exception, Toast.LENGTH_SHORT).show();
        }
    }
}
