/*
 * Volley string request whose body parameters are a single id field sent as decimal text, for
 * example id 42 gives the pair id=42. Volley reads getParams only for methods that carry a body.
 */
package app.quotes;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class IdBodyRequest extends StringRequest {
    public final int id;

    public IdBodyRequest(QuoteAdapter adapter, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, int id) {
        super(method, url, stringListener, errorListener);
        this.id = id;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(this.id));
        return params;
    }
}
