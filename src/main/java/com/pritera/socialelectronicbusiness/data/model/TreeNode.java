/*
 * Mutable category tree node with a parent link, an ordered child list, a level, and expanded and
 * selected flags. A tree is built from root() with addChild, which sets each child's parent;
 * levels are assigned separately through setLevel.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the category tree shown by TreeView. The level picks the row layout (see
 * MyNodeViewFactory); the root holds no category and is not shown.
 */
public class TreeNode {

    private Category category;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Category category) {
        this.category = category;
    }

    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        // Level -1 keeps the root apart from any shown level; addChild leaves child levels unset,
        // so callers set them.
        root.setLevel(-1);
        root.setExpanded(true);
        return root;
    }

    public void addChild(TreeNode child) {
        // Sets the back link that isRoot and getParent read; adding the same node twice lists it
        // twice.
        child.parent = this;
        children.add(child);
    }

    public Category getCategory() {
        return category;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Any node never passed to addChild also counts as a root.
     */
    public boolean isRoot() {
        return parent == null;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
