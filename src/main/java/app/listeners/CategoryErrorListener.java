/*
 * Shows the VolleyError.toString() text of a failed CategoryActivity request in a short toast. The
 * activity serves only as the toast's context, and nothing on it is changed.
 */
package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CategoryErrorListener implements Response.ErrorListener {
    public final CategoryActivity activity;

    public CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
