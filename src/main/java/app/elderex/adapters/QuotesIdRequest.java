package app.elderex.adapters;

import app.quotesview.actions.CountRequest;
import com.android.volley.Response;

/** Posts the download count for an id. */
public class QuotesIdRequest extends CountRequest {

    public QuotesIdRequest(QuotesAdapter host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int id) {
        super(host.context, method, url, listener, errorListener, id);
    }
}
