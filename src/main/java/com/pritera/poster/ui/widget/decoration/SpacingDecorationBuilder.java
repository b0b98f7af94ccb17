/*
 * Configures a RecyclerView.ItemDecoration for a grid through chained setters, then freezes the
 * values in build. For each cell, the decoration derives the column from the adapter position
 * modulo spanCount. It spreads the horizontal spacing so that every column loses the same width.
 * It also adds top and bottom gaps according to the first row, the last row and the two flags.
 */
package com.pritera.poster.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds the spacing of a grid of spanCount columns: spacing pixels between cells, optionally on
 * the outer edges too (withEdge) and under the last row (withBottom).
 */
public class SpacingDecorationBuilder {
    private int spanCount = 1;
    private int spacing;
    private boolean withEdge;
    private boolean withBottom;

    public SpacingDecorationBuilder spanCount(int spanCount) {
        // Clamped to at least 1, because the position modulo spanCount and the divisions below
        // would fail on 0.
        this.spanCount = Math.max(1, spanCount);
        return this;
    }

    public SpacingDecorationBuilder spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public SpacingDecorationBuilder withEdge(boolean withEdge) {
        this.withEdge = withEdge;
        return this;
    }

    public SpacingDecorationBuilder withBottom(boolean withBottom) {
        this.withBottom = withBottom;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        // Copied into finals so that later setter calls on the builder do not change a decoration
        // already built.
        final int spanCount = this.spanCount;
        final int spacing = this.spacing;
        final boolean withEdge = this.withEdge;
        final boolean withBottom = this.withBottom;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    // A view without an adapter position, for example one being removed, gets no
                    // offsets.
                    return;
                }
                int column = position % spanCount;
                // Each cell takes its share of the gaps so that all columns stay equally wide.
                if (withEdge) {
                    // Example with spanCount 3 and spacing 30: the columns get left/right of
                    // 30/10, 20/20 and 10/30, each 40 in total.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                    if (position < spanCount) {
                        outRect.top = spacing;
                    }
                } else {
                    // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0, each
                    // 20 in total, and the outer edges stay flush.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    if (position >= spanCount) {
                        outRect.top = spacing;
                    }
                }
                int count = state.getItemCount();
                // For 7 items in 3 columns, 7 % 3 = 1, so the last row starts at 6. For 6 items, a
                // full last row starts at 3.
                int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
                boolean lastRow = position >= lastRowStart;
                // With edges on, every row except the last gets a bottom gap. The last row gets
                // one only when withBottom is set, whether edges are on or off.
                if (withEdge && !lastRow) {
                    outRect.bottom = spacing;
                } else if (lastRow && withBottom) {
                    outRect.bottom = spacing;
                }
            }
        };
    }
}
