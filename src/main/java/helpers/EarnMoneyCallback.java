package helpers;

import android.view.View;

import com.obveno.shayarikidiaryhindi.more.EarnMoneyActivity;

import java.util.List;

import models.EarnMoneyItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends a page of earn-money items to the list, or leaves the list as it is when the page fails;
 * the empty view shows while the list is empty. Retrofit calls back on its own thread, so the
 * views are changed on the UI thread.
 */
public class EarnMoneyCallback implements Callback<List<EarnMoneyItem>> {
    public final EarnMoneyActivity activity;

    public EarnMoneyCallback(EarnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<EarnMoneyItem>> call, Response<List<EarnMoneyItem>> response) {
        activity.runOnUiThread(() -> {
            if (response.isSuccessful() && response.body() != null) {
                activity.earnList.addAll(response.body());
                activity.adapter.notifyDataSetChanged();
            }
            showState();
        });
    }

    @Override
    public void onFailure(Call<List<EarnMoneyItem>> call, Throwable t) {
        activity.runOnUiThread(this::showState);
    }

    public void showState() {
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.earnList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
