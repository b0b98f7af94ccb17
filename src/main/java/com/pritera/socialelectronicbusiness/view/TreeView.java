package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.pritera.socialelectronicbusiness.data.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a TreeNode tree as a list. The root itself is not shown; each other node is one row,
 * and the children of an expanded node follow it. The row binder comes from the factory by the
 * node's level. Rows whose binder is a CheckableNodeViewBinder can be selected one by one
 * (selecting a parent does not select its children); getSelectedNodes returns them in tree order.
 */
public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory baseNodeViewFactory;
    private RecyclerView rootView;
    private TreeAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory baseNodeViewFactory) {
        this.root = root;
        this.context = context;
        this.baseNodeViewFactory = baseNodeViewFactory;
    }

    public View getView() {
        if (rootView == null) {
            rootView = new RecyclerView(context);
            rootView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TreeAdapter();
            rootView.setAdapter(adapter);
        }
        return rootView;
    }

    /**
     * Rebuilds the rows after nodes were added or removed.
     */
    public void refreshTreeView() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                out.add(child);
            }
            collectSelected(child, out);
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        private final List<TreeNode> visibleNodes = new ArrayList<>();
        /** level -> row layout, asked from a binder once per level */
        private final SparseIntArray layoutIds = new SparseIntArray();

        TreeAdapter() {
            refresh();
        }

        void refresh() {
            visibleNodes.clear();
            addVisible(root);
            notifyDataSetChanged();
        }

        private void addVisible(TreeNode node) {
            for (TreeNode child : node.getChildren()) {
                visibleNodes.add(child);
                if (child.isExpanded()) {
                    addVisible(child);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return visibleNodes.get(position).getLevel();
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            int layoutId = layoutIds.get(level, 0);
            if (layoutId == 0) {
                // A binder over an empty view only tells the layout; its view lookups find nothing.
                layoutId = baseNodeViewFactory.getNodeViewBinder(new View(context), level).getLayoutId();
                layoutIds.put(level, layoutId);
            }
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return baseNodeViewFactory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(final BaseNodeViewBinder binder, int position) {
            final TreeNode node = visibleNodes.get(position);
            binder.bindView(node);

            final View checkableView = binder instanceof CheckableNodeViewBinder
                    ? binder.itemView.findViewById(((CheckableNodeViewBinder) binder).getCheckableViewId())
                    : null;
            if (checkableView != null) {
                if (checkableView instanceof Checkable) {
                    ((Checkable) checkableView).setChecked(node.isSelected());
                }
                checkableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean selected = !node.isSelected();
                        node.setSelected(selected);
                        if (v instanceof Checkable) {
                            ((Checkable) v).setChecked(selected);
                        }
                        ((CheckableNodeViewBinder) binder).onNodeSelectedChanged(node, selected);
                    }
                });
            }

            View toggleView = binder.getToggleTriggerViewId() == 0
                    ? binder.itemView : binder.itemView.findViewById(binder.getToggleTriggerViewId());
            if (toggleView != null) {
                toggleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (node.hasChild()) {
                            boolean expand = !node.isExpanded();
                            node.setExpanded(expand);
                            binder.onNodeToggled(node, expand);
                            refresh();
                        } else if (checkableView != null) {
                            // A row without children selects itself, like a tap on its box.
                            checkableView.performClick();
                        }
                    }
                });
            }
        }
    }
}
