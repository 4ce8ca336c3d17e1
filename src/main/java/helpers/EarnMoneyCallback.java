/*
 * Retrofit callback for one page request of the earn-money screen; it writes straight into the
 * activity's public earnList, adapter, page, progressBar and emptyView. Both outcomes end in
 * showState.
 */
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
 * the empty view shows while the list is empty.
 */
public class EarnMoneyCallback implements Callback<List<EarnMoneyItem>> {
    public final EarnMoneyActivity activity;

    public EarnMoneyCallback(EarnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<EarnMoneyItem>> call, Response<List<EarnMoneyItem>> response) {
        // A non-2xx reply or an empty body counts as no data, but unlike onFailure it does not
        // step page back.
        if (response.isSuccessful() && response.body() != null) {
            activity.earnList.addAll(response.body());
            activity.adapter.notifyDataSetChanged();
        }
        showState();
    }

    @Override
    public void onFailure(Call<List<EarnMoneyItem>> call, Throwable t) {
        // The failed page is asked for again on the next scroll.
        activity.page--;
        showState();
    }

    /**
     * The empty view follows the whole list, so if page 3 fails after two good pages, the earlier
     * items stay and no empty view shows.
     */
    public void showState() {
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(activity.earnList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
