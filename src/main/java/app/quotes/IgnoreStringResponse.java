package app.quotes;

import com.android.volley.Response;

/**
 * Casts the response to String and drops it. The adapter is not kept.
 */
public class IgnoreStringResponse implements Response.Listener {
    public IgnoreStringResponse(QuoteAdapter adapter) {
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
    }
}
