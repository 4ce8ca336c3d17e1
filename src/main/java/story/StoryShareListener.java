package story;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** The story share count's reply is not used. */
public class StoryShareListener extends CountResponseListener {

    public StoryShareListener(StoryViewActivity host) {
        super(host);
    }
}
