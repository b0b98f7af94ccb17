package com.pritera.socialelectronicbusiness.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a ViewPager, one TabItem each, in list order. Unlike FragmentPagerAdapter, a page's
 * fragment is added under the TabItem's own tag, so the screen finds it again with
 * findFragmentByTag(tag) (after recreation, too). A page leaving the offscreen limit is detached,
 * not removed. Only the current page has a true user-visible hint, so a lazy page loads when it is
 * first shown.
 */
public class OrderPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<TabModels.TabItem> items;
    private FragmentTransaction transaction;
    private Fragment primary;

    public OrderPagerAdapter(FragmentManager fragmentManager, List<TabModels.TabItem> items) {
        this.fragmentManager = fragmentManager;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        TabModels.TabItem item = items.get(position);
        Fragment fragment = fragmentManager.findFragmentByTag(item.getTag());
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = item.getFragment();
            transaction.add(container.getId(), fragment, item.getTag());
        }
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
