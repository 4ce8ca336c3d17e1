package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;

import java.util.HashMap;
import java.util.Map;

public class CategoriesRequest extends d2.l_2 {
    public final CategoriesViewActivity activity;

    public CategoriesRequest(CategoriesViewActivity activity, int method, String url,
                             c2.q_2.b_2 listener, c2.q_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap<>();
        // Sends the activity's categoryId as it stands when p() runs, under the same "cid" key as
        // CategoriesTextRequest.
        params.put("cid", String.valueOf(activity.categoryId));

        return params;
    }
}
