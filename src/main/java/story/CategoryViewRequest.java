/*
 * Volley string request that carries one form field, catid, in its body; the reply and any errors
 * go to the listeners the caller passes in.
 */
package story;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

import java.util.HashMap;
import java.util.Map;

/** Posts the view count of a story category, by its catid. */
public class CategoryViewRequest extends StringRequest {
    public final String catid;

    public CategoryViewRequest(StoryViewActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String catid) {
        super(method, url, listener, errorListener);
        this.catid = catid;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("catid", catid);
        return params;
    }
}
