package app.elderex.adapters;

import app.quotesview.actions.CountErrorListener;

/** Shows why the copy count failed. */
public class QuotesErrorToast2 extends CountErrorListener {

    public QuotesErrorToast2(QuotesAdapter host) {
        super(host.context);
    }
}
