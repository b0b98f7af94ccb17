/*
 * Arranges one photo view per template cell in a frame four thirds as high as it is wide, and lets
 * the user swap photos by dragging from one cell to another. setTemplatePointInfos stores a
 * template, rebuilds the PosterImageView2 children and requests layout. Measuring and layout scale
 * each cell's polygon points from the template's own width and height to this view's size, and
 * size each child to its polygon's bounding box. Each dispatchDraw strokes the polygon borders and
 * rebuilds childPaths, which touch handling hit-tests, so the index of a path, a child in childs
 * and a template cell must match. After a swap, touch stays off until a handler message 200 ms
 * later turns it back on.
 */
package com.pritera.poster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.poster.data.model.SubTemplateInfo;
import com.pritera.poster.data.model.SuperTemplate;
import com.pritera.poster.data.model.TemplatePointInfo;
import com.pritera.poster.ui.PosterSpliceActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TemplateLayout extends ViewGroup {

    /**
     * Border polygon of each cell in template order, rebuilt by drawBorders on every draw and read
     * by the touch hit tests.
     */
    private List<Path> childPaths = new ArrayList<>();
    /**
     * Photo views in creation order, index-matched to subTemplateInfos; this list is kept apart
     * because bringToFront reorders the ViewGroup's own child list.
     */
    private List<PosterImageView2> childs = new ArrayList<>();
    /**
     * Cell pressed on ACTION_DOWN and cell released over on ACTION_UP; both are reset on each new
     * press.
     */
    private PosterImageView2 dragSourceChild, dragTargetChild;

    private SuperTemplate template;
    private List<SubTemplateInfo> subTemplateInfos;
    private float borderWidth = 0;
    private Paint borderPaint;
    /**
     * While true, onLayout places the children from the template points; the first accepted touch
     * sets it false.
     */
    boolean layoutPending = true;
    /**
     * Zero means not set: getBorderColor reports it as black, and setBorderWidth paints black in
     * its place.
     */
    private int borderColor = 0;

    /**
     * A single Region reused by every hit test in dispatchTouchEvent.
     */
    private Region hitRegion;

    /**
     * Cleared after a swap and set again by TemplateHandler; while false, every touch event is
     * refused.
     */
    private boolean touchEnabled;
    private Handler mHandler;

    public TemplateLayout(Context context) {
        this(context, null);
    }

    public TemplateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hitRegion = new Region();
        touchEnabled = true;
        mHandler = new TemplateHandler(this);
        init();
    }

    private void initView() {
        /**
         * 1. 先移除所有旧的子View
         * 2. 然后根据照片张数初始化PosterImageView2容器View
         */
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                // Each removal shifts the remaining children down, so index 0 is removed
                // childCount times.
                removeView(getChildAt(0));
            }
        }
        childs.clear();
        // The number of children comes from the static PosterSpliceActivity.imageCount, not from
        // the number of template cells.
        for (int i = 0; i < PosterSpliceActivity.imageCount; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            PosterImageView2 child = new PosterImageView2(getContext());
            child.setLayoutParams(params);
            addView(child);
            childs.add(child);
        }
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setColor(this.borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // borderWidth and borderColor are still 0 here, so the paint starts as a hairline stroke
        // in colour 0, which is transparent.
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    public void setTemplatePointInfos(SuperTemplate template) {
        layoutPending = true;
        this.template = template;
        subTemplateInfos = this.template.getSubViews();
        initView();
        for (int i = 0; i < childs.size(); i++) {
            // Each child gets the whole template plus its own cell index.
            childs.get(i).bindTemplate(this.template, i);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //------创建的ViewGroup重新修改margin
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // Forces 20 dp margins on the left and right on every measure; the cast requires the
        // parent to supply MarginLayoutParams.
        params.setMargins(dpToPx(20), 0, dpToPx(20), 0);
        setLayoutParams(params);
        //------创建的ViewGroup重新修改margin

        int widthSize = getMeasuredWidth();

        // 高度为宽度的 4/3
        setMeasuredDimension(widthSize, (int) (widthSize * 4f / 3 + 0.5f));
        // The height set just above is the width times 4/3, rounded: 900 px wide gives 1200 px
        // high. The point scaling below reads these measured sizes.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Cell i describes child i, so the template must have at least as many cells as there
            // are children.
            SubTemplateInfo info = template.getSubViews().get(i);
            List<TemplatePointInfo> pointInfos = info.getPointInfos();
            int realPointCount = pointInfos.size();
            // 各个点的坐标
            float[] xPoints = new float[realPointCount];
            float[] yPoints = new float[realPointCount];
            for (int j = 0; j < realPointCount; j++) {
                // Points are scaled to the measured size: a point at x 150 in a 300-wide template
                // lands at 300 in a 600 px view.
                float[] pos = getPointPosition(info, pointInfos.get(j));
                xPoints[j] = pos[0];
                yPoints[j] = pos[1];
            }
            // minX and maxX start from the first point, so each cell needs at least one point
            // here.
            float minX = xPoints[0];
            float maxX = xPoints[0];
            for (int j = 0; j < xPoints.length; j++) {
                if (xPoints[j] < minX) {
                    minX = xPoints[j];
                }
                if (xPoints[j] > maxX) {
                    maxX = xPoints[j];
                }
            }
            float minY = yPoints[0];
            float maxY = yPoints[0];
            for (int j = 0; j < yPoints.length; j++) {
                if (yPoints[j] < minY) {
                    minY = yPoints[j];
                }
                if (yPoints[j] > maxY) {
                    maxY = yPoints[j];
                }
            }

            View childAt = getChildAt(i);
            // Each child is sized exactly to its cell's bounding box, rounded: points at x 0 and
            // 299.6 give a width of 300.
            int childWidthSpec = MeasureSpec.makeMeasureSpec((int) (maxX - minX + 0.5f), MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec((int) (maxY - minY + 0.5f), MeasureSpec.EXACTLY);
            measureChild(childAt, childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Borders are drawn after the children so they sit on top of the photos; this call also
        // refreshes childPaths for touch.
        drawBorders(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (layoutPending) {
            // 初始化View时的排版

            int childCount = getChildCount();
            if (subTemplateInfos != null && subTemplateInfos.size() > 0) {
                // 子View的边界
                int boundingBox_Left = 0;
                int boundingBox_Top = 0;
                int boundingBox_Right = 0;
                int boundingBox_Bottom = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    // j == 0 below resets the bounding box to the first point, so each cell's box
                    // starts fresh.
                    SubTemplateInfo sub = subTemplateInfos.get(i);
                    float superView_W = template.getSuperW(); // 元模版宽
                    float superView_H = template.getSuperH(); // 元模版高
                    List<TemplatePointInfo> pointInfos = sub.getPointInfos();

                    for (int j = 0; j < pointInfos.size(); j++) {
                        TemplatePointInfo templatePointInfo = pointInfos.get(j);
                        float realX = (templatePointInfo.getPointX() / superView_W) * getMeasuredWidth();
                        float realY = (templatePointInfo.getPointY() / superView_H) * getMeasuredHeight();

                        // 第一个点的时候还没包围盒的范围
                        if (j == 0) {
                            boundingBox_Left = (int) (realX + 0.5f);
                            boundingBox_Top = (int) (realY + 0.5f);
                            boundingBox_Right = boundingBox_Left;
                            boundingBox_Bottom = boundingBox_Top;
                        }
                        if (realX < boundingBox_Left) {
                            boundingBox_Left = (int) (realX + 0.5f);
                        }
                        if (realY < boundingBox_Top) {
                            boundingBox_Top = (int) (realY + 0.5f);
                        }
                        if (realX > boundingBox_Right) {
                            boundingBox_Right = (int) (realX + 0.5f);
                        }
                        if (realY > boundingBox_Bottom) {
                            boundingBox_Bottom = (int) (realY + 0.5f);
                        }
                    }
                    // The child takes the rounded bounding box of its polygon, which matches the
                    // size given in onMeasure up to rounding.
                    child.layout(boundingBox_Left, boundingBox_Top, boundingBox_Right, boundingBox_Bottom);
                }
            }
        } else {
            // After a swap, the two children involved are laid out again at their current bounds,
            // so only their images change and not their places.
            if (dragSourceChild != null && dragTargetChild != null && dragSourceChild != dragTargetChild) {
                // 交换图片后保持子View原位置
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (dragSourceChild == child) {
                        child.layout(dragSourceChild.getLeft(), dragSourceChild.getTop(), dragSourceChild.getRight(), dragSourceChild
                                .getBottom());
                    } else if (dragTargetChild == child) {
                        child.layout(dragTargetChild.getLeft(), dragTargetChild.getTop(), dragTargetChild.getRight(), dragTargetChild.getBottom());
                    }
                }
            }
        }
    }

    /**
     * 绘制每个子view的外边框路径
     */
    private void drawTemplatePath(SubTemplateInfo sub, Canvas canvas) {

        // The border is stroked in its own layer, which restoreToCount composites back.
        int count = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

        List<TemplatePointInfo> pointInfos = sub.getPointInfos();

        int pointCount = pointInfos.size();
        // Fewer than three points encloses no area, so no border is drawn and an empty hit path is
        // stored to keep indices in step with subTemplateInfos.
        if (pointCount < 3) {
            // Fewer than three points leave no area: the layer is dropped and an empty path is
            // stored, so childPaths stays index-aligned.
            canvas.restoreToCount(count);
            childPaths.add(new Path());
            return;
        }

        Path path = new Path();

        // Uses inset points at the frame edges so the whole stroke stays visible.
        float[] boder_pos = getBorderedPointPosition(sub, pointInfos.get(0));
        path.moveTo(boder_pos[0], boder_pos[1]);

        for (int i = 1; i < pointCount; i++) {
            boder_pos = getBorderedPointPosition(sub, pointInfos.get(i));
            path.lineTo(boder_pos[0], boder_pos[1]);
        }
        path.close();

        canvas.drawPath(path, borderPaint);

        canvas.restoreToCount(count);

        // The stored path uses the same inset outline as the drawn border, so hit tests match what
        // the user sees.
        childPaths.add(path);
    }

    /**
     * 按屏幕比例获取点的位置坐标
     */
    private float[] getPointPosition(SubTemplateInfo sub, TemplatePointInfo pointInfo) {
        float[] p = new float[2];

        float superView_W = template.getSuperW(); // 元模版宽
        float superView_H = template.getSuperH(); // 元模版高
        float pointX = pointInfo.getPointX();
        float pointY = pointInfo.getPointY();

        float _x = pointX / superView_W * getMeasuredWidth(); // 当前点的x坐标
        float _y = pointY / superView_H * getMeasuredHeight(); // 当前点的y坐标
        p[0] = _x;
        p[1] = _y;
        return p;
    }

    /**
     * 按屏幕比例获取具有边框的点的位置坐标
     */
    private float[] getBorderedPointPosition(SubTemplateInfo sub, TemplatePointInfo pointInfo) {
        float[] p = new float[2];

        float superView_W = template.getSuperW(); // 元模版宽
        float superView_H = template.getSuperH(); // 元模版高
        float pointX = pointInfo.getPointX();
        float pointY = pointInfo.getPointY();

        float _x = pointX / superView_W * getMeasuredWidth(); // 当前点的x坐标
        float _y = pointY / superView_H * getMeasuredHeight(); // 当前点的y坐标

        // A stroke is centred on its path, so on a view edge half of it would fall outside the
        // view. With borderWidth 4, a point at x 0 moves to 2 and one at the full width moves in
        // by 2; inner points stay as they are.
        if (_x == 0) { // 最左边
            _x += borderWidth / 2;
        } else if (_x == getMeasuredWidth()) { // 最右边
            _x -= borderWidth / 2;
        }
        if (_y == 0) { // 最上边
            _y += borderWidth / 2;
        } else if (_y == getMeasuredHeight()) { // 最下边
            _y -= borderWidth / 2;
        }

        p[0] = _x;
        p[1] = _y;

        return p;
    }

    private void drawBorders(Canvas canvas) {
        childPaths.clear(); // 切记重绘边框的时候，先清除之前存储的子view路径，每次绘制后将重绘的子view路径加进来

        // 根据元模版信息绘制多张照片边框
        if (subTemplateInfos != null && subTemplateInfos.size() > 0) {
            // Adds one path per template cell, in order, through drawTemplatePath.
            int subViewSize = subTemplateInfos.size();
            for (int i = 0; i < subViewSize; i++) {
                SubTemplateInfo sub = subTemplateInfos.get(i);
                drawTemplatePath(sub, canvas);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false refuses the whole gesture while a swap settles.
        if (!touchEnabled) {
            return false;
        }
        // Any accepted touch ends template-driven layout, because bringToFront below reorders the
        // children; onLayout then keeps their current bounds.
        layoutPending = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                dragSourceChild = null;
                dragTargetChild = null;

                if (childPaths != null && childPaths.size() > 0) {
                    // The loop does not stop at a match, so where paths overlap the last matching
                    // cell wins.
                    for (int i = 0; i < childPaths.size() && i < childs.size(); i++) {
                        RectF rectF = new RectF();
                        childPaths.get(i).computeBounds(rectF, true);

                        // 此处的会区域会根据点数目来决定
                        hitRegion.setPath(childPaths.get(i), new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF
                                .bottom));

                        // Rounds the touch point to whole pixels, the resolution a Region works
                        // in.
                        if (hitRegion.contains((int) (ev.getX() + 0.5), (int) (ev.getY() + 0.5))) {
                            dragSourceChild = childs.get(i);
                            // Raising the pressed cell draws it above its neighbours while
                            // dragging.
                            dragSourceChild.bringToFront();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:

                if (childs != null && childs.size() > 0) {
                    for (int i = 0; i < childs.size(); i++) {
                        // Raising each child in list order restores the drawing order to the order
                        // of childs.
                        childs.get(i).bringToFront();
                    }
                }

                if (childPaths != null && childPaths.size() > 0) {
                    for (int i = 0; i < childPaths.size() && i < childs.size(); i++) {
                        RectF rectF = new RectF();
                        childPaths.get(i).computeBounds(rectF, true);

                        hitRegion.setPath(childPaths.get(i), new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF
                                .bottom));

                        if (hitRegion.contains((int) (ev.getX() + 0.5), (int) (ev.getY() + 0.5))) {
                            // A swap needs a press on one cell and a release over a different one.
                            // Only the image paths are exchanged; the views stay where they are.
                            if (dragSourceChild != null && dragSourceChild != childs.get(i)) {
                                // 交换位置
                                String t = childs.get(i).getImagePath();
                                dragTargetChild = childs.get(i);
                                dragTargetChild.setImagePath(dragSourceChild.getImagePath());
                                dragSourceChild.setImagePath(t);
                                touchEnabled = false; // 交换过后需要延迟一段时间才能继续操作

                                Message message = Message.obtain();
                                message.what = 1;
                                // What 1 is the only message TemplateHandler handles; it turns
                                // touch back on after 200 ms.
                                mHandler.sendMessageDelayed(message, 200);
                            }
                        }
                    }
                }

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * dp转化为px
     */
    public int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // At density 2.0, 20 dp gives 40 px; adding 0.5 rounds to the nearest pixel.
        return (int) ((float) dp * scale + 0.5f);
    }

    public void setImagesPath(List<LocalMedia> paths) {
        if (childs != null && childs.size() > 0) {
            for (int i = 0; i < childs.size(); i++) {
                // paths needs at least one entry per child; the compressed file is used when it is
                // set, otherwise the original path.
                if (!TextUtils.isEmpty(paths.get(i).getCompressPath())) {
                    childs.get(i).setImagePath(paths.get(i).getCompressPath());
                } else {
                    childs.get(i).setImagePath(paths.get(i).getPath());
                }
            }
        }
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        // 0 stands for not set and is reported as black.
        if (borderColor == 0) {
            return Color.BLACK;
        }
        return borderColor;
    }

    public void setBorderWidth(float border_width) {
        this.borderWidth = border_width;
        borderPaint.setStrokeWidth(borderWidth);
        // 当指定Border的宽度为0时，不画Border(置为透明色Color.TRANSPARENT)
        if (borderWidth == 0) {
            borderPaint.setColor(Color.TRANSPARENT);
        } else {
            if (borderColor == 0) {
                borderPaint.setColor(Color.BLACK);
            } else {
                borderPaint.setColor(borderColor);
            }
        }
        invalidate();
    }

    public void setBorderColor(int border_color) {
        this.borderColor = border_color;
        // 当指定Border的宽度为0时，不画Border(置为透明色Color.TRANSPARENT)
        if (borderWidth == 0) {
            borderPaint.setColor(Color.TRANSPARENT);
        } else {
            // A colour of 0 here is applied as given while the width is non-zero.
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    private static class TemplateHandler extends Handler {
        /**
         * The weak reference keeps a pending delayed message from holding the layout in memory.
         */
        private final WeakReference<TemplateLayout> layoutRef;

        public TemplateHandler(TemplateLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (layoutRef.get() != null) {
                        layoutRef.get().touchEnabled = true;
                    }
                    break;
            }
        }
    }
}
