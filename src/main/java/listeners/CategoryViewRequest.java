package listeners;

import app.quotesview.actions.CountRequest;
import com.android.volley.Response;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;

/** Posts the category view count for an id. */
public class CategoryViewRequest extends CountRequest {

    public CategoryViewRequest(ElderexCategoryActivity host, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int id) {
        super(host, method, url, listener, errorListener, id);
    }
}
