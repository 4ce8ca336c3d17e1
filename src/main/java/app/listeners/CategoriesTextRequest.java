package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;

import java.util.HashMap;
import java.util.Map;

public class CategoriesTextRequest extends d2.l_2 {
    public final CategoriesTextViewActivity activity;

    public CategoriesTextRequest(CategoriesTextViewActivity activity, int method, String url,
                                 c2.q_2.b_2 listener, c2.q_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap<>();
        // categoryId is read when p() runs, not at construction, so it reflects the activity's
        // value at that moment.
        params.put("cid", String.valueOf(activity.categoryId));

        return params;
    }
}
