package app.elderex.adapters;

import app.quotesview.actions.CountErrorListener;

/** Shows why the download count failed. */
public class QuotesErrorToast extends CountErrorListener {

    public QuotesErrorToast(QuotesAdapter host) {
        super(host.context);
    }
}
