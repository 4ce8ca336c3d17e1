/*
 * Inflates fragment_more and, through HomeFragment.openOnClick, makes five entries start their
 * activities. No state is kept; each tap builds a fresh Intent.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.EarnMoneyActivity;
import com.obveno.shayarikidiaryhindi.ui.FavoriteActivity;
import com.obveno.shayarikidiaryhindi.ui.PromotionActivity;
import com.obveno.shayarikidiaryhindi.ui.SettingsActivity;
import com.obveno.shayarikidiaryhindi.ui.YourDownloadActivity;

import app.home.HomeFragment;

/** The More tab: favourites, your downloads, earn money, promotion and settings. */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Every id must exist in fragment_more, since openOnClick calls setOnClickListener on the
        // found view directly.
        HomeFragment.openOnClick(this, view.findViewById(R.id.more_favorites), FavoriteActivity.class);
        HomeFragment.openOnClick(this, view.findViewById(R.id.more_downloads), YourDownloadActivity.class);
        HomeFragment.openOnClick(this, view.findViewById(R.id.more_earn_money), EarnMoneyActivity.class);
        HomeFragment.openOnClick(this, view.findViewById(R.id.more_promotion), PromotionActivity.class);
        HomeFragment.openOnClick(this, view.findViewById(R.id.more_settings), SettingsActivity.class);
        return view;
    }
}
