package story;

import app.quotesview.actions.CountResponseListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** The story unlike count's reply is not used. */
public class StoryUnlikeListener extends CountResponseListener {

    public StoryUnlikeListener(StoryViewActivity host) {
        super(host);
    }
}
