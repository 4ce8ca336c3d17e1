/*
 * Volley string request that sends one form field, "id", holding elderexId as decimal text; for
 * example, id 42 becomes "id=42". Volley reads getParams only for methods with a body, such as
 * POST, and the Context argument is not stored.
 */
package app.quotesview.actions;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CountRequest extends StringRequest {

    public final int elderexId;

    public CountRequest(Context activity, int getMethod, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int elderexId) {
        super(getMethod, url, listener, errorListener);
        this.elderexId = elderexId;
    }

    @Override
    public Map<String, String> getParams(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(elderexId));
        return params;
    }
}
