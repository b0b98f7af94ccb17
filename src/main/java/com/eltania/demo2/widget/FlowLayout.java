/*
 * Arranges its children in rows that wrap when the next child would pass the inner width, then
 * stretches each row so its children share the leftover width. onMeasure rebuilds the rows from
 * scratch through resetRows and startNewRow, and the Row objects it collects set the measured
 * height. onLayout then walks those rows from top to bottom, and each Row.layoutRow widens,
 * re-measures and places its own children. Even-numbered rows get extra room reserved while
 * measuring and are indented during layout, which gives a staggered look. Measure and layout share
 * running state in fields such as rowLayoutIndex, expectSpacing, firstSpacing and firstItemWidth,
 * so rows must be laid out in order after a measure.
 */
package com.eltania.demo2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eltania.demo2.R;
import com.eltania.demo2.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private boolean alignLeft = false;
    /**
     * Starts true so that the first onLayout call is skipped when its changed flag is false; the
     * first pass that does lay out clears it.
     */
    boolean needsLayout = true;
    /**
     * Width used so far in the row being filled, including trailing spacing and, on even rows, the
     * reserved indent.
     */
    private int currentRowWidth = 0;
    private final List<Row> rows = new ArrayList<>();
    private Row currentRow = null;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * The default leaves the row count unbounded; once rows reach this count, measuring stops and
     * the remaining children join no row.
     */
    private int maxLines = Integer.MAX_VALUE;
    /**
     * 1-based number of the row being filled during measure; even values trigger the indent
     * reservation.
     */
    private int lineCount;
    /**
     * Guards the indent reservation so it is added once per row; startNewRow and layoutRow set it
     * back to true.
     */
    private boolean expectSpacing = true;
    /**
     * 1-based index of the row being laid out. layoutRow increments it and onLayout resets it to
     * 0; it is compared with rows.size() to detect the last row.
     */
    private int rowLayoutIndex = 0;
    private int firstSpacing;
    private int evenSpacing;
    private int firstItemWidth = 0;
    private OnItemClickListener itemClickListener;
    /**
     * Running index that Row.addView stamps onto children as their view tag and that is reported
     * to the click listener; resetRows sets it back to 0.
     */
    private int position = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Both spacings default to 20 pixels, and alignment defaults to false, when the attributes
        // are absent.
        horizontalSpacing = (int) a.getDimension(R.styleable.FlowLayout_horizontal_spacing, 20.0F);
        verticalSpacing = (int) a.getDimension(R.styleable.FlowLayout_vertical_spacing, 20.0F);
        alignLeft = a.getBoolean(R.styleable.FlowLayout_align_left, false);
        a.recycle();
    }

    /**
     * Only stores the flag and requests no layout, so the change shows on the next layout pass.
     */
    public void setOrientationMade(boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    public boolean getOrientationMade() {
        return this.alignLeft;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            // A layout is requested only when the value changes, so setting the same value again
            // does nothing.
            requestLayoutOnUiThread();
        }
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayoutOnUiThread();
        }
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayoutOnUiThread();
        }
    }

    private void requestLayoutOnUiThread() {
        TextUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Inner size available to children, without padding; the outer width is read again later
        // for the measured width.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Rows are rebuilt on every measure, so position, the captured spacings and firstItemWidth
        // start over each time.
        resetRows();

        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are offered at most the inner size rather than exactly it, so each keeps
            // its own wrap size; UNSPECIFIED passes through unchanged.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthMode = MeasureSpec.AT_MOST;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                heightMode = MeasureSpec.AT_MOST;
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(width, widthMode),
                    MeasureSpec.makeMeasureSpec(height, heightMode));
            int childw = child.getMeasuredWidth();
            currentRowWidth += childw;
            // On even rows the first child reserves its own width again plus one spacing, the room
            // later used for the indent. Example with spacing 20: a 100-wide first child on row 2
            // counts 100 + 20 + 100 = 220 before the fit test.
            if (lineCount % 2 == 0 && expectSpacing) {
                currentRowWidth += horizontalSpacing + childw;
                expectSpacing = false;
            }

            // A fitting child joins the row and adds one trailing spacing, and reaching the width
            // closes the row early. Example: inner width 300, spacing 20, children 130 wide: 130
            // fits (150 after spacing), then 280 fits (300), and the row closes at 300.
            if (currentRowWidth <= width) {
                currentRow.addView(child);
                currentRowWidth += horizontalSpacing;
                if (currentRowWidth >= width && !startNewRow()) {
                    break;
                }
            } else if (currentRow.getViewCount() == 0) {
                currentRow.addView(child);
                if (!startNewRow()) {
                    break;
                }
            } else {
                // The child does not fit a non-empty row, so that row is closed and the child
                // opens the next one; if maxLines is reached the child is left out.
                if (!startNewRow()) {
                    break;
                }
                currentRow.addView(child);
                // startNewRow reset the width, so the new row starts from this child plus one
                // spacing, and on even rows also its reserved indent.
                currentRowWidth += childw + horizontalSpacing;
                if (lineCount % 2 == 0 && expectSpacing) {
                    currentRowWidth += horizontalSpacing + childw;
                    expectSpacing = false;
                }
            }
        }

        // Keeps the last, partly filled row; the contains check avoids adding a row that
        // startNewRow already stored before a break.
        if (currentRow != null &&
                (currentRow.getViewCount() > 0) && !rows.contains(currentRow)) {
            rows.add(currentRow);
        }

        // The measured width takes the full spec size, even under AT_MOST.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = 0;
        for (int i = 0, clen = rows.size(); i < clen; i++) {
            Row row = rows.get(i);
            height += row.mHeight;
        }


        // Example: three rows 40 high, vertical spacing 20 and padding of 10 top and bottom give
        // 120 + 40 + 20 = 180; with no rows only the padding is left.
        height += verticalSpacing * Math.max(rows.size() - 1, 0) +  (getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int i1, int i2, int i3, int i4) {
        // The first pass is skipped unless the size changed; every later pass lays out
        if (needsLayout && !changed) {
            return;
        }
        // Resetting the index makes layoutRow's odd/even and last-row checks count from the first
        // row again.
        rowLayoutIndex = 0;
        needsLayout = false;
        int x = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0, clen = rows.size(); i < clen; i++) {
            Row row = rows.get(i);
            // Every row starts at the left padding; layoutRow moves x across its own children
            // only.
            row.layoutRow(x, y);
            y += row.mHeight + verticalSpacing;
        }
    }

    /**
     * lineCount restarts at 1, so the first row is odd and not indented.
     */
    private void resetRows() {
        rows.clear();
        currentRow = new Row();
        currentRowWidth = 0;
        lineCount = 1;
        firstSpacing = 0;
        evenSpacing = 0;
        firstItemWidth = 0;
        position = 0;
    }

    /**
     * Stores the current row and opens a new one. Once rows.size() reaches maxLines it opens none
     * and returns false, which tells onMeasure to stop.
     */
    private boolean startNewRow() {
        rows.add(currentRow);
        if (rows.size() < maxLines) {
            currentRow = new Row();
            currentRowWidth = 0;
            lineCount++;
            expectSpacing = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * mWidth sums the measured widths of the row's children and mHeight keeps the tallest; both
     * are fixed at measure time.
     */
    class Row {
        int mWidth = 0;
        int mHeight = 0;
        List<View> views = new ArrayList<>();
        boolean indentFirst = true;

        public void addView(View child) {
            views.add(child);
            // The tag is the child's running position across all rows, and the click listener
            // reads it back.
            child.setTag(position++);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (Integer) view.getTag());
                    }
                }
            });
            mWidth += child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();
            mHeight = (mHeight >= childh) ? mHeight : childh;
        }

        public int getViewCount() {
            return views.size();
        }

        public void layoutRow(int x, int y) {
            rowLayoutIndex++;
            expectSpacing = true;
            int count = getViewCount();
            // Width left over after the children and the gaps between them. Example: inner width
            // 500, mWidth 300, three children, spacing 20: 500 - 300 - 40 = 160.
            int emptySpace = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mWidth - horizontalSpacing * (count - 1);
            if (rowLayoutIndex % 2 == 0) {
                // Even rows also give up the first child's width, matching the room reserved while
                // measuring.
                emptySpace -= views.get(0).getMeasuredWidth();
            }
            int space;
            if (emptySpace >= 0) {
                // extra width given to each child; even rows (except the last) share it among one more slot
                int extraWidth = (rowLayoutIndex % 2 == 0 && rowLayoutIndex != rows.size()) ?
                        (int) ((emptySpace / (count + 1)) + 0.5) :
                        (int) ((emptySpace / count) + 0.5);

                // emptySpace / count is already integer division, so adding 0.5 and casting leaves
                // the quotient unchanged. For example, 160 / 3 gives 53 on an odd row and 160 / 4
                // gives 40 on an even row that is not the last.
                space = extraWidth;
                // firstSpacing and evenSpacing are captured once per measure and kept until the
                // next one. With alignLeft, the last row reuses them instead of stretching to fill.
                if (firstSpacing == 0) {
                    firstSpacing = space;
                }
                if (evenSpacing == 0 && rowLayoutIndex % 2 == 0) {
                    evenSpacing = space;
                }

                if (rowLayoutIndex == rows.size() && alignLeft) {
                    if (rowLayoutIndex % 2 == 0) {
                        space = evenSpacing;
                    } else {
                        space = firstSpacing;
                    }
                }


            } else {
                // With no room left, a lone child is placed at its measured size at the row start,
                // and the method returns before the stretching loop.
                if (count == 1) {
                    View child = views.get(0);
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                }
                return;
            }

            for (int k = 0; k < count; ++k) {
                View child = views.get(k);

                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();

                // Centres shorter children vertically, rounding half up: a 35-high child in a
                // 50-high row gets 15 / 2 + 0.5, cast to 8.
                int topOffset = (int) (((double) (mHeight - childh)) / 2 + 0.5);
                if (topOffset < 0) {
                    topOffset = 0;
                }

                // Each child is widened by the same share. Its layout params take the new width,
                // and when the share is positive so does its measure spec, so it draws at that
                // size.
                childw += space;
                //set the new width
                child.getLayoutParams().width = childw;
                if (space > 0) {
                    /**
                     * 这里直接对child进行measure才起作用
                     */
                    child.measure(MeasureSpec.makeMeasureSpec(childw, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(childh, MeasureSpec.EXACTLY));
                }

                //store the first width
                if (firstItemWidth == 0) {
                    // This is recorded once per measure, from the first child laid out, and
                    // includes its added space.
                    firstItemWidth = childw;
                }

                //allow for larger first item child indent
                if (rowLayoutIndex % 2 == 0 && k == 0 && indentFirst) {
                    // Example: if the first child laid out became 120 wide, the first child of
                    // each even row starts 60 further right.
                    x = x + (firstItemWidth / 2);
                    expectSpacing = false;
                }

                child.layout(x, y + topOffset, x + childw, y + topOffset + childh);
                // Moves past the child and one horizontal gap; the leftover share is already
                // folded into childw.
                x += childw + horizontalSpacing;
            }
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after children are added.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the running index the child was tagged with when its row was built.
         */
        void onItemClick(View v, int position);
    }
}
