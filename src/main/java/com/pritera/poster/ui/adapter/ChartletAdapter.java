/*
 * Turns a list of ChartletDate entries into image cells of a RecyclerView. Each bind opens the
 * entry's asset path and decodes it into the cell. A tap forwards the cell's current adapter
 * position to the listener set with setOnItemClickListener.
 */
package com.pritera.poster.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.poster.R;
import com.pritera.poster.data.model.ChartletDate;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The sticker list of the picture editor: each sticker's picture, read from its asset; a tap
 * reports the sticker's position.
 */
public class ChartletAdapter extends RecyclerView.Adapter<ChartletAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Read on every bind and count; the adapter keeps the caller's list reference rather than a
     * copy of its own.
     */
    private final List<ChartletDate> chartlets;
    private OnItemClickListener listener;

    public ChartletAdapter(Context context, List<ChartletDate> chartlets) {
        this.context = context;
        this.chartlets = chartlets;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_editpic_chartlet, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Decoded afresh on each bind, with no cache. try-with-resources closes the asset stream
        // whether or not decoding succeeds.
        try (InputStream in = context.getAssets().open(chartlets.get(position).getPath())) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // Clears the image when the asset cannot be opened, so a recycled holder does not keep
            // showing the previous sticker.
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // still matches the item after insertions or removals shifted the list.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chartlets.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.chartletImage);
        }
    }
}
