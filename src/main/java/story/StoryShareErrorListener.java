package story;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** Shows why the story share count failed. */
public class StoryShareErrorListener extends CountErrorListener {

    public StoryShareErrorListener(StoryViewActivity host) {
        super(host);
    }
}
