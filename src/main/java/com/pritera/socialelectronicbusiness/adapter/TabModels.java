package com.pritera.socialelectronicbusiness.adapter;

import android.support.v4.app.Fragment;

/**
 * The pages of a tabbed order screen, for OrderPagerAdapter.
 */
public class TabModels {

    private TabModels() {
    }

    /**
     * One page: its fragment and the tag the fragment is kept under in the FragmentManager, so a
     * screen can find the page again with findFragmentByTag(tag).
     */
    public static class TabItem {
        private final Fragment fragment;
        private final String tag;

        public TabItem(Fragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String getTag() {
            return tag;
        }
    }
}
