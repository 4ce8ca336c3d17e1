package app.quotes;

import com.android.volley.Response;

/**
 * Drops the response. The adapter is not kept.
 */
public class DiscardStringResponse implements Response.Listener<String> {
    public DiscardStringResponse(QuoteAdapter adapter) {
    }

    @Override
    public void onResponse(String response) {
    }
}
