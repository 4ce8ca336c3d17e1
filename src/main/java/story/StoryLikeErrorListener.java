package story;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** Shows why the story like count failed. */
public class StoryLikeErrorListener extends CountErrorListener {

    public StoryLikeErrorListener(StoryViewActivity host) {
        super(host);
    }
}
