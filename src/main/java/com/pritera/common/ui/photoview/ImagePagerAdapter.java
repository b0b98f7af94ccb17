package com.pritera.common.ui.photoview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pritera.common.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {

	private final ArrayList<BaseFragment> fragments;

	public ImagePagerAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm) {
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
