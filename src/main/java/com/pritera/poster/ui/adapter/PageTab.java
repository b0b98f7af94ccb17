package com.pritera.poster.ui.adapter;

import android.support.v4.app.Fragment;

/**
 * The pages of a tabbed pager.
 */
public class PageTab {

    private PageTab() {
    }

    /**
     * One page: its fragment and its title.
     */
    public static class Page {
        public final Fragment fragment;
        public final String title;

        public Page(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
