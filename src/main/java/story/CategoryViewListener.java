package story;

import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

import app.quotesview.actions.CountResponseListener;

/** The story category view count's reply is not used. */
public class CategoryViewListener extends CountResponseListener {

    public CategoryViewListener(StoryViewActivity host) {
        super(host);
    }
}
