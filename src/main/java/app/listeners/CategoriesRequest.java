/*
 * Builds a Volley string request whose form body carries the category id of the
 * CategoriesViewActivity it was made for. The method, URL and both listeners pass straight to
 * StringRequest.
 */
package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CategoriesRequest extends StringRequest {
    /**
     * Kept for the whole life of the request, because the request stores no category id of its
     * own.
     */
    public final CategoriesViewActivity activity;

    public CategoriesRequest(CategoriesViewActivity activity, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Sends the activity's categoryId as it stands when getParams() runs, under the same "cid" key as
        // CategoriesTextRequest.
        params.put("cid", String.valueOf(activity.categoryId));

        return params;
    }
}
