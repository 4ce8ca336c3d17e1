package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesTextViewActivity;

public class CategoriesTextErrorListener implements c2.q_2.a_2 {
    public final CategoriesTextViewActivity activity;

    public CategoriesTextErrorListener(CategoriesTextViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c2.u_2 volleyError) {
        // Every request error stops the refresh indicator and shows the same message as a JSON
        // parse failure.
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();


    }
}
