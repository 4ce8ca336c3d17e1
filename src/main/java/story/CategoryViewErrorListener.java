package story;

import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

import app.quotesview.actions.CountErrorListener;

/** The story category view count's failure is shown. */
public class CategoryViewErrorListener extends CountErrorListener {

    public CategoryViewErrorListener(StoryViewActivity host) {
        super(host);
    }
}
