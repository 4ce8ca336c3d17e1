package app.quotes;

import com.android.volley.Response;

/**
 * Casts the response to String and drops it. The adapter is not kept.
 */
public class SilentStringListener implements Response.Listener {
    public SilentStringListener(QuoteAdapter adapter) {
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
    }
}
