/*
 * Reports a failed StoryRequest by showing the error's toString in a short toast on the post
 * fragment's activity.
 */
package app.popular;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StoryErrorListener implements Response.ErrorListener {
    public final PopularPostFragment fragment;

    public StoryErrorListener(PopularPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.activity,error.toString(),Toast.LENGTH_SHORT).show();
    }
}
