/*
 * Serves as the success listener that PopularPostFragment passes with each StoryRequest;
 * onResponse does not read the response text.
 */
package app.popular;

import com.android.volley.Response;

public class StringResponseListener implements Response.Listener<String> {


    public StringResponseListener(PopularPostFragment popularPostFragment) {
    }

    @Override
    public void onResponse(String response) {
    }

}
