package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.SuggestUsActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SuggestUsRequest extends StringRequest{
    public final SuggestUsActivity activity;

    public SuggestUsRequest(SuggestUsActivity activity, int method, String url,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Values are read from the activity when getParams() runs, so they must be set before sending.
        // Null fields go into the map as null.
        params.put("name", activity.name);
        params.put("email", activity.email);
        params.put("message", activity.message);

        return params;
    }
}
