/*
 * A Volley listener for CategoryActivity string responses; onResponse ignores the response and
 * changes no state.
 */
package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.android.volley.Response;

public class CategoryResponseListener implements Response.Listener<String> {

    public CategoryResponseListener(CategoryActivity activity) {
    }

    @Override
    public void onResponse(String response) {
    }
}
