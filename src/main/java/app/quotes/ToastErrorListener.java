/*
 * Shows any Volley request error as a short toast with the error's toString text, using the
 * adapter's context.
 */
package app.quotes;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ToastErrorListener implements Response.ErrorListener {
    public final QuoteAdapter adapter;

    public ToastErrorListener(QuoteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.adapter.context, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
