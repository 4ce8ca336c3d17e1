package app.quotes;

import android.widget.Toast;

/**
 * Shows the error's toString text as a short toast in the adapter's context.
 */
public class ToastErrorReporter implements c2.q_2.a_2 {
    public final QuoteAdapter activity;

    public ToastErrorReporter(QuoteAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void a(c2.u_2 volleyError) {
        Toast.makeText(this.activity.context, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
