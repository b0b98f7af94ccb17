/*
 * Binds a checkable tree row for a category. The constructor looks up the name view once.
 * getLayoutId and getCheckableViewId tell the CheckableNodeViewBinder base which layout to use and
 * which view carries the check state. bindView writes the node's category name each time the row
 * is bound.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.view.View;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.TreeNode;
import com.pritera.socialelectronicbusiness.view.CheckableNodeViewBinder;

/**
 * Row of a top-level category that has no children (level 0): its name and a check box.
 */
public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {

    private TextView textView;

    public FirstLevelNodeViewBinder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.node_checkbox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first_level;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getCategory().categoryName);
    }
}
