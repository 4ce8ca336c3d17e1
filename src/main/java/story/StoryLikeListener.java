package story;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** The story like count's reply is not used. */
public class StoryLikeListener extends CountResponseListener {

    public StoryLikeListener(StoryViewActivity host) {
        super(host);
    }
}
