package helpers;

import app.quotesview.actions.CountRequest;
import com.android.volley.Response;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;

/** Posts the story view count for an id. */
public class StoryViewRequest extends CountRequest {

    public StoryViewRequest(StoryMainActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int id) {
        super(host, method, url, listener, errorListener, id);
    }
}
