/*
 * A Volley string request that sends one category id as the form field "id". The id is copied at
 * construction, so later changes elsewhere never reach a request that is already built.
 */
package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CategoryRequest extends StringRequest {
    public final int categoryId;

    public CategoryRequest(CategoryActivity activity, int method, String mainCategoryUrl,
                           Response.Listener<String> listener, Response.ErrorListener errorListener, int categoryId) {
        super(method, mainCategoryUrl, listener, errorListener);
        this.categoryId = categoryId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The key here is "id", not the "cid" that the category list requests use.
        params.put("id",String.valueOf(categoryId));

        return params;
    }
}
