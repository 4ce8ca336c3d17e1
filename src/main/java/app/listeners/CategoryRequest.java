package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;

import java.util.HashMap;
import java.util.Map;

public class CategoryRequest extends d2.l_2 {
    /**
     * Copied at construction, unlike the other requests, and sent under "id" rather than "cid".
     */
    public final int categoryId;

    public CategoryRequest(CategoryActivity activity, int method, String mainCategoryUrl,
                           c2.q_2.b_2 listener, c2.q_2.a_2 errorListener, int categoryId) {
        super(method, mainCategoryUrl, listener, errorListener);
        this.categoryId = categoryId;
    }

    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap<>();
        params.put("id",String.valueOf(categoryId));

        return params;
    }
}
