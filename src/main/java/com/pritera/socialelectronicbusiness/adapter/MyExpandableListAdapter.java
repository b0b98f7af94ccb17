/*
 * Backs an ExpandableListView with two levels: groups are the Category items given to setData, and
 * children are each group's childs list. The adapter remembers a selected group and child. The
 * selected group gets a white background and the selected child blue text; unselected ones stay
 * gray. Tapping a group toggles its expansion through the supplied ExpandableListView, selects its
 * first child or none, and reports both to the CilckCatgory listener. Tapping a different child
 * selects it and its group, then redraws and reports.
 */
package com.pritera.socialelectronicbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Category;

import java.util.List;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private List<Category> data;
    private Context context;
    private LayoutInflater inflater;
    private ExpandableListView expandableListView;
    /**
     * The selected group and child are compared with equals when rows are drawn, so they may be
     * equal copies rather than the same instances from data.
     */
    private Category selcetCategory;// 选中的分类
    private Category selcetChildCategory;// 选中的子分类
    private CilckCatgory listener;

    public MyExpandableListAdapter(Context context,ExpandableListView expandableListView) {
        this.context = context;
        this.expandableListView = expandableListView;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when data is null. Every group's childs must be non-null, because isEmpty is
        // called on it directly.
        return data == null ? 0 : data.get(groupPosition).childs.isEmpty() ? 0 : data.get(groupPosition).childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data == null ? null : data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null ? null : data.get(groupPosition).childs.isEmpty() ? null : data.get(groupPosition).childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; BaseExpandableListAdapter combines them with the
        // group id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        // Reuses the recycled row and the holder stored in its tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_category_parent, parent, false);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // The first group hides its top divider, so no line is drawn above the list.
        holder.topLine.setVisibility(groupPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        final Category category = data.get(groupPosition);
        holder.parentText.setText(category.categoryName);
        // Gray #F6F6F6 for unselected groups, white for the one equal to selcetCategory.
        holder.parentLayout.setBackgroundColor(selcetCategory == null || !selcetCategory.equals(category) ? Color.parseColor("#F6F6F6") : Color.parseColor("#FFFFFF"));
        holder.parentArrow.setImageResource(isExpanded ? R.mipmap.c_general_upward_gray : R.mipmap.c_general_down_gray);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is selected before the toggle. isExpanded is the value from when this
                // row was last bound.
                selcetCategory = category;
                if (isExpanded) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition, true);
                }
                // The child reset and the redraw only happen when a listener is set; without one,
                // selcetChildCategory keeps its old value. For example, a group with childs [x, y]
                // reports (group, x), and a group with no children reports (group, null).
                if (listener != null) {
                    // 当前分类的子分类是否为空
                    if (category.childs != null && category.childs.size() > 0) {
                        selcetChildCategory = category.childs.get(0);
                    } else {
                        selcetChildCategory = null;
                    }
                    listener.clickCategory(category, selcetChildCategory);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_category_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child text is blue #3290E1 when it equals selcetChildCategory, otherwise gray
        // #999999.
        final Category category = data.get(groupPosition).childs.get(childPosition);
        holder.childText.setText(category.categoryName);
        holder.childText.setTextColor((selcetChildCategory != null && selcetChildCategory.equals(category)) ? Color.parseColor("#3290E1") : Color.parseColor("#999999"));
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the child that is already selected (the same instance) does nothing.
                // Otherwise both selections are updated and redrawn before the listener hears of
                // it.
                if (selcetChildCategory != category) {
                    selcetCategory = data.get(groupPosition);
                    selcetChildCategory = category;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.clickCategory(data.get(groupPosition), category);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ParentViewHolder {
        private LinearLayout parentLayout;
        private TextView parentText;
        private ImageView parentArrow;
        private View topLine;
        private ParentViewHolder(View view) {
            parentLayout = (LinearLayout) view.findViewById(R.id.parentRootLayout);
            parentText = (TextView) view.findViewById(R.id.parentText);
            parentArrow = (ImageView) view.findViewById(R.id.parentArrow);
            topLine = view.findViewById(R.id.line1);
        }
    }

    private class ChildViewHolder {
        private LinearLayout childLayout;
        private TextView childText;
        private View line;

        private ChildViewHolder(View view) {
            childLayout = (LinearLayout) view.findViewById(R.id.childRootLayout);
            childText = (TextView) view.findViewById(R.id.childText);
            line = view.findViewById(R.id.line);
        }
    }


    /**
     * Replaces the data and both selections together, then redraws. The selections may be null,
     * which leaves every row unhighlighted.
     */
    public void setData(List<Category> data, Category selcetCategory, Category selcetChildCategory) {
        this.data = data;
        this.selcetCategory = selcetCategory;
        this.selcetChildCategory = selcetChildCategory;
        notifyDataSetChanged();
    }


    public interface CilckCatgory {
        /**
         * chioceCategory is null when the tapped group has no children.
         */
        void clickCategory(Category category, Category chioceCategory);
    }

    public void setListener(CilckCatgory listener) {
        this.listener = listener;
    }




}
