package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.android.volley.Response;

public class CategoryResponseListener implements Response.Listener {

    public CategoryResponseListener(CategoryActivity activity) {
    }

    @Override
    public void onResponse(Object response) {
        // The cast still throws ClassCastException for a non-String response.
        String responseStr = (String) response;
    }
}
