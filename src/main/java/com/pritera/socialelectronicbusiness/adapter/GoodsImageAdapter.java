/*
 * Backs an image grid that can be reordered by dragging. Positions 0 to n-1 are images, and
 * position n is the footer when one is set. isItem tells MyItemTouchCallback which positions may
 * move. onMove reorders the list it was given in place with neighbour swaps, tells the
 * RecyclerView about the move, then calls setRefreshView. The caller therefore sees the new order
 * in its own list.
 */
package com.pritera.socialelectronicbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.GoodsImage;

import java.util.Collections;
import java.util.List;

/**
 * Grid of goods images (item_goods_image rows) with an optional footer after the last image,
 * e.g. an "add picture" tile. Subclasses fill each row in setView. Images can be reordered by
 * dragging (MyItemTouchCallback); after each move the list is reordered in place and
 * setRefreshView gets the image's new position.
 */
public abstract class GoodsImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MyItemTouchCallback.ItemTouchAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<GoodsImage> mDatas;
    private final Context mContext;
    private View mFooterView;

    public GoodsImageAdapter(List<GoodsImage> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    public abstract void setView(MyHolder holder, int position);

    public abstract void setRefreshView(int position);

    /**
     * Adding or replacing the footer changes the item count and the last position, so the whole
     * grid is rebound.
     */
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    private int imageCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images and a footer, positions 0 to 2 are TYPE_ITEM and position 3 is
        // TYPE_FOOTER. Without a footer, no position is a footer.
        return mFooterView != null && position == imageCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return imageCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The same footer view is handed to every footer holder. A view can have only one
            // parent, and adding one that still has a parent throws IllegalStateException, so it
            // is detached first.
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new FooterHolder(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_image, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is not bound here; its content is whatever the footer view already
        // shows.
        if (holder instanceof MyHolder) {
            setView((MyHolder) holder, position);
        }
    }

    @Override
    public boolean isItem(int position) {
        // The footer sits at imageCount(), so it is never an item. The same goes for a negative
        // position such as RecyclerView.NO_POSITION.
        return position >= 0 && position < imageCount();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Stops a drop onto the footer, or a stale position, from touching the list.
        if (!isItem(fromPosition) || !isItem(toPosition)) {
            return;
        }
        // Step by step, so the items in between shift by one, as on screen.
        if (fromPosition < toPosition) {
            // Moving from 0 to 2 in [A,B,C] swaps 0,1 to get [B,A,C], then 1,2 to get [B,C,A]. A
            // single swap(0,2) would give [C,B,A], which does not match the shifted rows on
            // screen.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }
        // The list is reordered before this call, so the move animation and later binds match the
        // data.
        notifyItemMoved(fromPosition, toPosition);
        setRefreshView(toPosition);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
