/*
 * Handles a successful page response for PopularImageFragment. It logs the raw array, hands it to
 * parseResponse and switches the spinner off in both outcomes, which reopens loading on scroll.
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
public class PopularImageResponseListener implements Response.Listener<JSONArray> {

    public final PopularImageFragment fragment;

    public PopularImageResponseListener(PopularImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray responseJSONArray) {

        Log.i(PopularImageFragment.TAG, responseJSONArray.toString());
        try {

            PopularImageFragment.parseResponse(fragment, responseJSONArray);
            fragment.swipeRefresh.setRefreshing(false);

        } catch (JSONException exception) {
            // A parse failure shows the exception text in a toast. The page counter keeps its
            // advanced value on this path, so the next scroll asks for the following page.
            exception.printStackTrace();
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.activity, "Error" + exception, Toast.LENGTH_SHORT).show();
        }
    }
}
