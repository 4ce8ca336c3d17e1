package story;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** Shows why the story unlike count failed. */
public class StoryUnlikeErrorListener extends CountErrorListener {

    public StoryUnlikeErrorListener(StoryViewActivity host) {
        super(host);
    }
}
