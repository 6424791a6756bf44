/*
 * Street-view list page: a ViewPager of three pages, one per entry of the title array, each a list
 * fragment given its 1-based index and joined to a TabLayout. Setup runs only while the pager has
 * no adapter, so a repeated initData on the cached root adds nothing twice.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityViewpagerBinding;

/*
街景列表页：国内、国外、VR 三个列表
 */
public class ViewPagerFragment extends BaseFragment<ActivityViewpagerBinding> {

    /**
     * The array length sets both the page count and the offscreen limit, and each entry is the tab
     * title at the same position.
     */
    private static final String[] TITLES = {"国内街景", "国外街景", "VR全景"};

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_viewpager;
    }

    @Override
    public void initData() {
        super.initData();
        ViewPager pager = rootView.findViewById(R.id.pager);
        TabLayout tabs = rootView.findViewById(R.id.tabs);
        // The pages are only built once; the cached root keeps them on re-creation.
        if (pager.getAdapter() == null) {
            // A limit equal to the page count keeps every page alive, so switching tabs never
            // rebuilds their lists.
            pager.setOffscreenPageLimit(TITLES.length);
            // Pages live in the child fragment manager, so they follow this fragment's lifecycle.
            // With this behaviour only the visible page is resumed and the others stay started.
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // Position 0 gives index 1, so the three pages receive 1, 2 and 3.
                    return DataLisFragment.newInstance(position + 1);
                }

                @Override
                public int getCount() {
                    return TITLES.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return TITLES[position];
                }
            });
            tabs.setupWithViewPager(pager);
            // A tab switches the page at once, as the main tabs do.
            tabs.clearOnTabSelectedListeners();
            tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    pager.setCurrentItem(tab.getPosition(), false);
                }
            });
        }
    }
}
