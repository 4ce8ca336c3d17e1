package app.listeners;

import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.ui.CategoriesViewActivity;

public class CategoriesErrorListener implements c2.q_2.a_2 {
    public final CategoriesViewActivity activity;

    public CategoriesErrorListener(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c2.u_2 volleyError) {
        // Every error type is handled alike: the refresh indicator stops and the end-of-list
        // message appears.
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();


    }
}
