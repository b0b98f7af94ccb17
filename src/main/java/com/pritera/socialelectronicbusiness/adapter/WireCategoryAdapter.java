/*
 * Backs an ExpandableListView used as a two-level category picker. The adapter holds the current
 * selection itself. setData selects the first group and its first child by default. Tapping a
 * different group selects its first child, or the group itself when it has no children. Tapping a
 * child selects it and its group. Each change reports the single deepest chosen Category to
 * OnSelectCategoryListener and records in isChildCat whether that item is second-level. Callers
 * read these through getSelectCategory, getParentCategory and isChildCat.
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

public class WireCategoryAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<Category> mData;
    /**
     * Selected group. It is compared with equals for the background and with identity in the click
     * handlers.
     */
    private Category mSelcetCategory;
    private ExpandableListView mExpandableListView;
    /**
     * Selected child. It is null when the selected group has no children, and then the group
     * itself counts as the selection.
     */
    private Category selectChildCategoty;
    private OnSelectCategoryListener mListener;

    public WireCategoryAdapter(Context context,ExpandableListView expandableListView) {
        mContext = context;
        mExpandableListView=expandableListView;
    }

    @Override
    public int getGroupCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty list, a null group or a null childs list all give 0 children instead of
        // throwing.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        if (mData.get(groupPosition) == null || mData.get(groupPosition).childs == null) {
            return 0;
        }
        return mData.get(groupPosition).childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (mData == null || mData.size() == 0) {
            return null;
        }
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mData == null || mData.size() == 0) {
            return null;
        }
        if (mData.get(groupPosition) == null || mData.get(groupPosition).childs == null) {
            return null;
        }
        // An empty childs list returns null rather than indexing into it.
        if (mData.get(groupPosition).childs.size() == 0) {
            return null;
        }
        return mData.get(groupPosition).childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_category_parent, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The first group hides its top divider, so no line is drawn above the list.
        holder.topLine.setVisibility(groupPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        final Category category = mData.get(groupPosition);
        holder.mGroupText.setText(mData.get(groupPosition).categoryName);
        // White background for the group equal to mSelcetCategory, gray #F6F6F6 for the rest.
        holder.mGroupLayout.setBackgroundColor(mSelcetCategory == null || !mSelcetCategory.equals(category) ? Color.parseColor("#F6F6F6") : Color.parseColor("#FFFFFF"));
        holder.mImageStatus.setImageResource(isExpanded ? R.mipmap.c_general_upward_gray : R.mipmap.c_general_down_gray);
        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpanded is the value captured when the row was bound, and it decides whether
                // this tap collapses or expands.
                if (isExpanded) {
                    mExpandableListView.collapseGroup(groupPosition);
                } else {
                    mExpandableListView.expandGroup(groupPosition, true);
                }
                // Only a different group (by identity) changes the selection; re-tapping the
                // selected group just toggles it. With groups A(a1, a2) and B(no children),
                // tapping B from A clears the child, sets isChildCat false and reports B. Tapping
                // A afterwards reports a1 with isChildCat true. isChildCat only changes here when
                // a listener is set.
                if (mSelcetCategory != category) {
                    mSelcetCategory = category;
                    if (category.childs != null && category.childs.size() > 0) {
                        selectChildCategoty = category.childs.get(0);
                        if (mListener != null) {
                            isChildCat = true;
                            mListener.selectCategory(selectChildCategoty);
                        }
                    } else {
                        selectChildCategoty = null;
                        if (mListener != null) {
                            isChildCat = false;
                            mListener.selectCategory(mSelcetCategory);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_category_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final Category group = mData.get(groupPosition);
        final Category category = mData.get(groupPosition).childs.get(childPosition);
        holder.mChileText.setText(category.categoryName);
        // The selected child is matched by identity and drawn blue #3290E1; others are #333333.
        holder.mChileText.setTextColor(selectChildCategoty == category ? Color.parseColor("#3290E1") : Color.parseColor("#333333"));
        // The listener is on the text view, not the whole child row, so only taps on the text
        // select a child.
        holder.mChileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection fields change and the list redraws before the listener runs, so
                // getSelectCategory inside the callback already returns the new child.
                if (selectChildCategoty != category) {
                    selectChildCategoty = category;
                    mSelcetCategory = group;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        isChildCat = true;
                        mListener.selectCategory(selectChildCategoty);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as not selectable, so the list's own child-click handling plays no
        // part; selection comes only from the text listener.
        return false;
    }

    class GroupViewHolder {
        LinearLayout mGroupLayout;
        TextView mGroupText;
        ImageView mImageStatus;
        View topLine;

        public GroupViewHolder(View view) {
            mGroupLayout = (LinearLayout) view.findViewById(R.id.parentRootLayout);
            mGroupText = (TextView) view.findViewById(R.id.parentText);
            mImageStatus = (ImageView) view.findViewById(R.id.parentArrow);
            topLine = view.findViewById(R.id.line1);
        }
    }

    class ChildViewHolder {
        LinearLayout mChildLayout;
        TextView mChileText;
        View mLine;

        public ChildViewHolder(View view) {
            mChildLayout = (LinearLayout) view.findViewById(R.id.childRootLayout);
            mChileText = (TextView) view.findViewById(R.id.childText);
            mLine = view.findViewById(R.id.line);
        }
    }

    /**
     * Resets the selection to the first group and its first child when present. [A(a1, a2), B]
     * selects A and a1 with isChildCat true; [B] with no children selects B with isChildCat false.
     * A null or empty list keeps the previous selection but still redraws. The listener is not
     * called.
     */
    public void setData(List<Category> data) {
        mData = data;
        if (mData != null && mData.size() > 0) {
            mSelcetCategory = mData.get(0);
            selectChildCategoty = null;
            isChildCat = false;
            if (mSelcetCategory.childs != null && mSelcetCategory.childs.size() > 0) {
                isChildCat = true;
                selectChildCategoty = mSelcetCategory.childs.get(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否为二级目录
     */
    private boolean isChildCat;

    /**
     * Returns the child when one is selected, otherwise the group, and sets isChildCat to match.
     * Call this before isChildCat to get a flag that fits the returned item.
     */
    public Category getSelectCategory() {
        if (selectChildCategoty != null) {
            isChildCat = true;
            return selectChildCategoty;
        }
        isChildCat = false;
        return mSelcetCategory;
    }

    public Category getParentCategory() {
        // Always the selected group, even while one of its children is selected.
        return mSelcetCategory;
    }

    public boolean isChildCat() {
        return isChildCat;
    }

    public void setOnSelectCategoryListener(OnSelectCategoryListener listener) {
        mListener = listener;
    }

    public interface OnSelectCategoryListener {
        /**
         * Receives the deepest selected item: a child, or a group that has no children.
         */
        void selectCategory(Category category);
    }
}
