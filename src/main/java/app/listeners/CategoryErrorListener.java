package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;

public class CategoryErrorListener implements c2.q_2.a_2 {
    public final CategoryActivity activity;

    public CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c2.u_2 volleyError) {
        // Shows the error's own text as it is, with no mapping to a friendlier message.
        Toast.makeText(activity, volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
