package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Category column of the goods screens: first-level categories with their children. While a touch
 * is on it, CategorySwipeRefreshLayout turns pull-to-refresh off, so the list scrolls on its own.
 */
public class CategoryExpandableListView extends ExpandableListView {

    public CategoryExpandableListView(Context context) {
        super(context);
    }

    public CategoryExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
