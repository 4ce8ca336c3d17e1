package app.popular;

import com.android.volley.Response;

/**
 * Receives the string response to the story-view POST. The fragment argument is not kept.
 */
public class StringResponseListener implements Response.Listener {


    public StringResponseListener(PopularPostFragment popularPostFragment) {
    }

    @Override
    public void onResponse(Object response) {
        String responses = (String) response;
    }

}
