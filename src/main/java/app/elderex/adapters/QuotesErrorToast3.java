package app.elderex.adapters;

import app.quotesview.actions.CountErrorListener;

/** Shows why the share count failed. */
public class QuotesErrorToast3 extends CountErrorListener {

    public QuotesErrorToast3(QuotesAdapter host) {
        super(host.context);
    }
}
