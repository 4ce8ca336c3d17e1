package helpers;

import app.quotesview.actions.CountErrorListener;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;

/** Shows why the story view count failed. */
public class StoryViewErrorListener extends CountErrorListener {

    public StoryViewErrorListener(StoryMainActivity host) {
        super(host);
    }
}
