package com.pritera.socialelectronicbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images (item_image_grid tiles) ending with the add tile, MediaConstants.ADD_ITEM.
 * The list is the caller's own instance: screens change it through getData() and notify the
 * adapter. In a tile the image's parent is a FrameLayout holding the image (child 0), the delete
 * icon (child 1) and the upload text (child 2).
 */
public abstract class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /** No add tile is appended to a list that already holds this many images. */
    private static final int MAX_COUNT = 9;

    private final Context mContext;
    private List<String> mData;

    public ImageAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data != null ? data : new ArrayList<String>();
        if (mData.size() < MAX_COUNT
                && (mData.isEmpty() || !MediaConstants.ADD_ITEM.equals(mData.get(mData.size() - 1)))) {
            mData.add(MediaConstants.ADD_ITEM);
        }
    }

    /** Tap on a tile's image, the add tile included. */
    public abstract void onItemClick(View view, int position);

    /** Tap on a tile's delete icon (the add tile has none). */
    public abstract void onItemDelete(View view, int position);

    public List<String> getData() {
        return mData;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        String url = mData.get(position);
        if (MediaConstants.ADD_ITEM.equals(url)) {
            holder.image.setImageResource(R.mipmap.ic_add_photo);
            holder.delete.setVisibility(View.GONE);
        } else {
            ImageLoader2.load(holder.image, url);
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.loadingText.setVisibility(View.INVISIBLE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDelete(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView loadingText;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.deleteImage);
            loadingText = itemView.findViewById(R.id.loadingText);
        }
    }
}
