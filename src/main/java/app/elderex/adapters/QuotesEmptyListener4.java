package app.elderex.adapters;

import app.quotesview.actions.CountResponseListener;

/** The share count's reply is not used. */
public class QuotesEmptyListener4 extends CountResponseListener {

    public QuotesEmptyListener4(QuotesAdapter host) {
        super(host.context);
    }
}
