/*
 * Volley error listener that shows the error's toString text in a short toast on the stored
 * Context. It takes no other action, so a failed count request is neither retried nor reported
 * elsewhere.
 */
package app.quotesview.actions;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;

public class CountErrorListener implements Response.ErrorListener {

    public final Context activity;

    public CountErrorListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();

    }
}
