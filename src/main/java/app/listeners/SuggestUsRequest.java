package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;

import java.util.HashMap;
import java.util.Map;

public class SuggestUsRequest extends d2.l_2{
    public final SuggestUsActivity activity;

    public SuggestUsRequest(SuggestUsActivity activity, int method, String url,
                            c2.q_2.b_2 listener, c2.q_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap<>();
        // Values are read from the activity when p() runs, so they must be set before sending.
        // Null fields go into the map as null.
        params.put("name", activity.name);
        params.put("email", activity.email);
        params.put("message", activity.message);

        return params;
    }
}
