package app.quotes;

/**
 * Casts the response to String and drops it. The adapter is not kept.
 */
public class QuietStringListener implements c2.q_2.b_2 {
    public QuietStringListener(QuoteAdapter adapter) {
    }

    @Override
    public void a(Object response) {
        String text = (String) response;
    }
}
