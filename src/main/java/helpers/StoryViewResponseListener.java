package helpers;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;

/** The story view count's reply is not used. */
public class StoryViewResponseListener extends CountResponseListener {

    public StoryViewResponseListener(StoryMainActivity host) {
        super(host);
    }
}
