/*
 * A swipe-to-refresh container that switches off its pull gesture while a touch lands inside an
 * attached CategoryExpandableListView, so the list can scroll on its own. With no list attached,
 * it behaves as a plain SwipeRefreshLayout.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CategorySwipeRefreshLayout extends SwipeRefreshLayout {

    private CategoryExpandableListView expandableListView;

    public void setExpandableListView(CategoryExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
    }

    public CategorySwipeRefreshLayout(Context context) {
        super(context);
    }

    public CategorySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int[] location = new int[]{0, 0};
        if (expandableListView != null) {
            expandableListView.getLocationInWindow(location);
            int[] ownLocation = new int[]{0, 0};
            getLocationInWindow(ownLocation);
            // Subtracting the two window positions puts the list's bounds in this layout's own
            // coordinates, which event.getX() and getY() use here. Example: a list at window (0,
            // 300) inside a layout at (0, 100) with height 500 gives top 200 and bottom 700.
            int left = location[0] - ownLocation[0],
                    top = location[1] - ownLocation[1],
                    right = left + expandableListView.getWidth(),
                    bottom = top + expandableListView.getHeight();
            // The bounds are exclusive, so a touch exactly on the list's edge leaves refresh
            // enabled.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                setEnabled(false);
            } else {
                setEnabled(true);
            }
        }
        // The enabled flag is set before dispatching, so the refresh gesture sees the new state
        // for this same event.
        return super.dispatchTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
