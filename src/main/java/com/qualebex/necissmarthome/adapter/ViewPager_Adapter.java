/*
 * Serves a fixed list of fragments to FragmentPagerAdapter: position n returns the list's nth
 * entry, and the page count is the list's size.
 */
package com.qualebex.necissmarthome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments in list order.
 */
public class ViewPager_Adapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, so changing it after setAdapter changes the pages
     * without telling the pager.
     */
    private List<Fragment> fragments;

    public ViewPager_Adapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
