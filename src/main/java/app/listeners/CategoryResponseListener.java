package app.listeners;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;

public class CategoryResponseListener implements c2.q_2.b_2 {

    public CategoryResponseListener(CategoryActivity activity) {
    }

    @Override
    public void a(Object response) {
        // The cast still throws ClassCastException for a non-String response.
        String responseStr = (String) response;
    }
}
