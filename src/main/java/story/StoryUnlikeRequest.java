package story;

import app.quotesview.actions.CountRequest;
import com.android.volley.Response;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

/** Posts the story unlike count for an id. */
public class StoryUnlikeRequest extends CountRequest {

    public StoryUnlikeRequest(StoryViewActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int id) {
        super(host, method, url, listener, errorListener, id);
    }
}
