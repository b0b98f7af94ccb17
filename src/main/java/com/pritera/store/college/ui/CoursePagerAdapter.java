package com.pritera.store.college.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pritera.common.ui.BaseFragment;

import java.util.ArrayList;

/**
 * The course screen's pages, one per fragment in list order. A new adapter with new fragments
 * (after the course detail was loaded again) shows those new fragments: pages are not looked up
 * again among the fragments an earlier adapter added.
 */
public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<BaseFragment> fragments;

    public CoursePagerAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm) {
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
