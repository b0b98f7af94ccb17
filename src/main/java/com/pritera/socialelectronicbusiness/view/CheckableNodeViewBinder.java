/*
 * Base for tree-node row binders that contain a checkable view. Subclasses give that view's id and
 * may react when a node's selection changes.
 */
package com.pritera.socialelectronicbusiness.view;

import android.view.View;

import com.pritera.socialelectronicbusiness.data.model.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    public void onNodeSelectedChanged(TreeNode treeNode, boolean nodeSelected) {}
}
