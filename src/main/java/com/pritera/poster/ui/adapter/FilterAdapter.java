/*
 * Shows FilterData entries in a RecyclerView. Each cell shows the filter's thumbnail resource
 * tinted by its own colour matrix, plus its name. selectedIndex marks one cell with a red
 * background. A tap moves that mark through selectIndex and then tells the listener the new
 * position. selectIndex can also be called from outside to move the mark without a tap.
 */
package com.pritera.poster.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.data.model.FilterData;

import java.util.List;

/**
 * The filter list of the picture editor: each filter's thumbnail shown through the filter, and its
 * name; the selected one is framed. A tap selects it and reports its position.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<FilterData> filters;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first filter shows as selected before any tap.
     */
    private int selectedIndex;

    public FilterAdapter(Context context, List<FilterData> filters) {
        this.context = context;
        this.filters = filters;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds only the two cells affected. For example, with 0 selected, selectIndex(3) redraws
     * cell 0 without the red background and cell 3 with it. Selecting the current index just
     * rebinds that one cell twice.
     */
    public void selectIndex(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(old);
        notifyItemChanged(index);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_editpic_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        FilterData filter = filters.get(position);
        holder.image.setImageResource(filter.getThumbRes());
        // A ColorMatrixColorFilter takes a 4x5 matrix of 20 floats; getColors is expected to
        // supply that.
        holder.image.setColorFilter(new ColorMatrixColorFilter(filter.getColors()));
        // Every cell sets its background explicitly, so a recycled holder that was once selected
        // loses its red mark.
        holder.image.setBackgroundColor(position == selectedIndex ? Color.parseColor("#ee2b2b") : Color.TRANSPARENT);
        holder.name.setText(filter.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The mark moves before the listener runs, so the selection updates even when no
                // listener is set.
                selectIndex(index);
                if (listener != null) {
                    listener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.filterImage);
            name = (TextView) itemView.findViewById(R.id.filterName);
        }
    }
}
