/*
 * Binds an expandable category row that has no check box. bindView writes the name and sets the
 * arrow from the node's current expanded state, while onNodeToggled repaints only the arrow when
 * the node opens or closes. Both paths go through showArrow, so the choice of icon lives in one
 * place.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.TreeNode;
import com.pritera.socialelectronicbusiness.view.BaseNodeViewBinder;

/**
 * Row of a top-level category that has children (level 3): its name and an arrow that expands or
 * collapses the children.
 */
public class FirstLevelNodeViewBinders extends BaseNodeViewBinder {

    private TextView textView;
    private ImageView imageView;

    public FirstLevelNodeViewBinders(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name);
        imageView = (ImageView) itemView.findViewById(R.id.node_arrow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first_level_parent;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getCategory().categoryName);
        showArrow(treeNode.isExpanded());
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        showArrow(expand);
    }

    private void showArrow(boolean expand) {
        // Expanded shows the upward icon and collapsed the downward one; a toggle leaves the name
        // untouched.
        imageView.setImageResource(expand ? R.mipmap.c_general_upward_gray : R.mipmap.c_general_down_gray);
    }
}
