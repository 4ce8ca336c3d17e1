/*
 * Hosts three tabs, image, text and post, in a ViewPager linked to a TabLayout. onViewCreated
 * creates the three fragments, registers each with a title in TabPagerAdapter, and gives the
 * adapter to the pager. The TabLayout then reads the tab titles from the adapter's getPageTitle.
 */
package app.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obveno.shayarikidiaryhindi.MainActivity;
import com.obveno.shayarikidiaryhindi.R;

import java.util.ArrayList;
import java.util.List;

public class PopularTabsFragment extends Fragment {

    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular,container,false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainActivity activity = (MainActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        viewPager = view.findViewById(R.id.view_pager);

        // Uses the child fragment manager so the tab fragments belong to this fragment, not to the
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        PopularImageFragment popularImageFragment = new PopularImageFragment();
        adapter.addTabs(popularImageFragment,"IMAGE");

        PopularTextFragment popularTextFragment = new PopularTextFragment();
        adapter.addTabs(popularTextFragment,"Text");

        PopularPostFragment popularPostFragment = new PopularPostFragment();
        adapter.addTabs(popularPostFragment,"POST");

        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page is within two positions of any selected
        // one, so all three fragments stay created and each runs its first load.
        viewPager.setOffscreenPageLimit(2);

        //set tabs view
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by tab position. All tabs are added
     * before setAdapter, so getCount is fixed when the pager first reads it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addTabs(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
