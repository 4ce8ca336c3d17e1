package app.elderex.adapters;

import app.quotesview.actions.CountResponseListener;

/** The copy count's reply is not used. */
public class QuotesEmptyListener2 extends CountResponseListener {

    public QuotesEmptyListener2(QuotesAdapter host) {
        super(host.context);
    }
}
