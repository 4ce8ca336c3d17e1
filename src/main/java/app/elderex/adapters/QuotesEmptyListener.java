package app.elderex.adapters;

import app.quotesview.actions.CountResponseListener;

/** The download count's reply is not used. */
public class QuotesEmptyListener extends CountResponseListener {

    public QuotesEmptyListener(QuotesAdapter host) {
        super(host.context);
    }
}
