package com.pritera.socialelectronicbusiness.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.socialelectronicbusiness.data.model.TreeNode;

/**
 * Holds and fills one row of a TreeView. Subclasses name the row layout and bind a node to it.
 * Clicking the toggle view (the whole row when getToggleTriggerViewId() is 0) expands or
 * collapses a node that has children.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Id of the view whose click expands or collapses the node; 0 means the whole row.
     */
    public int getToggleTriggerViewId() {
        return 0;
    }

    /**
     * Does nothing by default. Subclasses override it to show the new state, e.g. turn an arrow.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
