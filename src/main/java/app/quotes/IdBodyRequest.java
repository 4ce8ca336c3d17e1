package app.quotes;

import java.util.HashMap;
import java.util.Map;

public class IdBodyRequest extends d2.l_2 {
    public final int id;

    public IdBodyRequest(QuoteAdapter adapter, int method, String url, c2.q_2.b_2 stringListener, c2.q_2.a_2 errorListener, int id) {
        super(method, url, stringListener, errorListener);
        this.id = id;
    }

    /**
     * Returns a new map on each call, holding only id as decimal text: 42 becomes "42".
     */
    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(this.id));
        return params;
    }
}
