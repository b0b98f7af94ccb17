package com.pritera.socialelectronicbusiness.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Lets an ItemTouchHelper reorder a list by vertical drags (started by the screen, not by a long
 * press) and moves the items in the list the adapter shows. Swiping is off.
 */
public class GoodsSortCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    private final List<T> list;
    private boolean sortChanged;

    public GoodsSortCallback(RecyclerView.Adapter adapter, List<T> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // one step at a time, so the items in between keep their order
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        sortChanged = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Whether an item was moved since the list was built or setSortChanged(false).
     */
    public boolean isSortChanged() {
        return sortChanged;
    }

    public void setSortChanged(boolean sortChanged) {
        this.sortChanged = sortChanged;
    }
}
