package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CategoriesTextRequest extends StringRequest {
    public final CategoriesTextViewActivity activity;

    public CategoriesTextRequest(CategoriesTextViewActivity activity, int method, String url,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // categoryId is read when getParams() runs, not at construction, so it reflects the activity's
        // value at that moment.
        params.put("cid", String.valueOf(activity.categoryId));

        return params;
    }
}
