package app.quotes;

import com.android.volley.Response;

/**
 * Casts the response to String and drops it. The adapter is not kept.
 */
public class DiscardStringResponse implements Response.Listener {
    public DiscardStringResponse(QuoteAdapter adapter) {
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
    }
}
