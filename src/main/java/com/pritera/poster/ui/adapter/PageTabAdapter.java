/*
 * Supplies a ViewPager from a list of PageTab.Page entries. The page count, each page's fragment
 * and its title all come from the same list index, so the titles stay aligned with the pages.
 */
package com.pritera.poster.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Shows PageTab pages in a ViewPager, titled with their titles.
 */
public class PageTabAdapter extends FragmentPagerAdapter {
    private final List<PageTab.Page> pages;

    public PageTabAdapter(FragmentManager fragmentManager, List<PageTab.Page> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title that tabs attached to the pager show for the page at this position.
        return pages.get(position).title;
    }
}
