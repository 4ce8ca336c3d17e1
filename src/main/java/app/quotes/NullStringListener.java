package app.quotes;

import com.android.volley.Response;

/**
 * Casts the response to String and drops it. The adapter is not kept.
 */
public class NullStringListener implements Response.Listener {
    public NullStringListener(QuoteAdapter adapter) {
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
    }
}
