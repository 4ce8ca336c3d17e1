/*
 * Sends a story's id as the POST form parameter "id": for postId 42, getParams yields id=42. The
 * response and error go to the listeners given to the constructor.
 */
package app.popular;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class StoryRequest extends StringRequest {

    public final int postId;

    public StoryRequest(PopularPostFragment fragment, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, int postId) {
        super(method, url, responseListener, errorListener);
        this.postId = postId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(postId));
        return params;
    }
}
