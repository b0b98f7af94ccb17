/*
 * Stitches a list of bitmaps into one poster, either stacked top to bottom or laid side by side,
 * with optional gaps of a border color. loadBitmaps waits for layout so the view's size is known,
 * then builds both arrangements and shows the stacked one. setStatus swaps the attached
 * arrangement, the border setters rebuild both, and getNeedShotView returns the showing container.
 */
package com.pritera.poster.ui.widget.poster;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.poster.R;
import com.pritera.poster.databinding.PosterSpliceHorizontalBinding;
import com.pritera.poster.databinding.PosterSpliceVerticalBinding;

import java.util.ArrayList;
import java.util.List;

public class PosterSpliceView extends LinearLayout {

    /**
     * Both bindings stay null until the layout callback in loadBitmaps has run, so the border
     * setters and getNeedShotView need that to have happened first.
     */
    private PosterSpliceVerticalBinding verticalBinding;
    private PosterSpliceHorizontalBinding horizontalBinding;
    /**
     * 0 attaches the side-by-side arrangement and 1 the stacked one.
     */
    private int status = 1;
    private List<Bitmap> bitmaps = new ArrayList<>();

    private int borderColor = Color.WHITE;
    private int borderWidth = 0;

    public PosterSpliceView(Context context) {
        super(context);
    }

    public PosterSpliceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterSpliceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void loadBitmaps(List<Bitmap> bitmapList) {
        setBackgroundColor(getResources().getColor(R.color.white));
        // Child sizes come from getWidth and getHeight, which are only meaningful after layout, so
        // the build waits for the first global layout and the listener removes itself to run once.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                verticalBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_poster_splice_vertical, null, false);
                horizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_poster_splice_horizontal, null, false);
                bitmaps.clear();
                bitmaps.addAll(bitmapList);
                layoutSplice();
                setStatus(1);
            }
        });
    }


    /**
     * Appends children without clearing, so callers must empty both containers first or views
     * double up. Gaps show the container's background, which is why it is colored only when a
     * border is set.
     */
    private void layoutSplice() {
        if (borderWidth == 0) {
            verticalBinding.spliceLayout.setBackgroundColor(Color.TRANSPARENT);
            horizontalBinding.spliceLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            verticalBinding.spliceLayout.setBackgroundColor(borderColor);
            horizontalBinding.spliceLayout.setBackgroundColor(borderColor);
        }
        //垂直排版
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            // A zero-sized bitmap would divide by zero; returning here also skips the remaining
            // bitmaps, the padding and the whole side-by-side pass.
            if (bw == 0 || bh == 0) {
                return;
            }
            ImageView imageView = new ImageView(getContext());
            // Width fills the inner width and the height keeps the aspect ratio: a 1080 wide view,
            // border 10 and a 500x250 bitmap give 1060 by 530.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getWidth() - borderWidth * 2,
                    (int) ((getWidth() - borderWidth * 2) * 1.0 / bw * bh));
            imageView.setLayoutParams(params);

            imageView.setImageBitmap(bitmap);
            imageView.setBackgroundColor(Color.WHITE);
            verticalBinding.spliceLayout.addView(imageView);
            // No spacer follows the last image; the outer edge comes from padding.
            if (i == bitmaps.size() - 1) {
                break;
            }
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(getWidth() - 2 * borderWidth, borderWidth));
            verticalBinding.spliceLayout.addView(view);
        }
        verticalBinding.spliceLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);

        //水平排版
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            if (bw == 0 || bh == 0) {
                return;
            }
            ImageView imageView = new ImageView(getContext());

            // Height is fixed and the width scales: an 800 high view, border 10 and a 500x250
            // bitmap give 1560 by 780.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) ((getHeight() - borderWidth * 2) * 1.0 / bh * bw),
                    getHeight() - borderWidth * 2);
            imageView.setLayoutParams(params);

            imageView.setImageBitmap(bitmap);
            imageView.setBackgroundColor(Color.WHITE);
            horizontalBinding.spliceLayout.addView(imageView);
            if (i == bitmaps.size() - 1) {
                break;
            }
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, getHeight() - 2 * borderWidth));
            horizontalBinding.spliceLayout.addView(view);
        }
        horizontalBinding.spliceLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // An unknown status leaves the view with no child.
        removeAllViews();
        this.status = status;
        switch (status) {
            case 0: {
                addView(horizontalBinding.getRoot());
                break;
            }
            case 1: {
                addView(verticalBinding.getRoot());
                break;
            }
        }
    }

    public void setImageBorder(int borderWidth) {
        // setBorderColor never stores transparent, so the last real color survives; that call just
        // rebuilds once with the old width.
        if (borderWidth == 0) {
            setBorderColor(Color.TRANSPARENT);
        }
        this.borderWidth = borderWidth;
        verticalBinding.spliceLayout.removeAllViews();
        horizontalBinding.spliceLayout.removeAllViews();
        layoutSplice();
    }

    public void setBorderColor(int color) {
        // Clearing to transparent keeps the previous color for a later nonzero width.
        if (color != Color.TRANSPARENT) {
            this.borderColor = color;
        }
        verticalBinding.spliceLayout.removeAllViews();
        horizontalBinding.spliceLayout.removeAllViews();
        layoutSplice();
    }

    /**
     * Returns the inner container rather than the inflated root; any status other than 1 yields
     * the side-by-side one.
     */
    public View getNeedShotView() {
        if (status == 1) {
            return verticalBinding.spliceLayout;
        } else {
            return horizontalBinding.spliceLayout;
        }
    }
}
