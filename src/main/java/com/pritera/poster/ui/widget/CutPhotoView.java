/*
 * A FrameLayout that stacks a PhotoEditView under an ImageView overlay and lets the user either
 * trace a closed freehand outline (clip mode) or paint transparent disc strokes (erase mode) over
 * a working copy of a loaded photo. Each loading route (sampled file or content URI decode, Glide
 * for http paths, or a bitmap handed in directly) ends in setBitmap2Views, which allocates
 * view-sized photo and mask bitmaps and centers the source in them. onTouch sends events to
 * onClipTouch, which builds clipPath and widens the crop bounds, or to onEraseTouch, which clears
 * pixels in photoBitmap and records strokes for undo. applyClip clears everything outside the
 * outline and snapshots the result into backupBitmap; undo rebuilds from that snapshot by
 * replaying the saved strokes. getPhotoCropResult cuts the crop rectangle out and writes it to
 * external storage, and touches are ignored until an image has been set.
 */
package com.pritera.poster.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pritera.poster.R;
import com.pritera.poster.data.model.PhotoCropResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CutPhotoView extends FrameLayout implements View.OnTouchListener {
    /**
     * Mode values tested in onTouch; any other value still makes onTouch consume events, but
     * nothing is drawn.
     */
    public static final int PAINT_MODE_CLIP = 17;
    public static final int PAINT_MODE_ERASE = 18;
    private PhotoEditView photoView;
    private ImageView overlayView;
    /**
     * Radius of the disc stamped along erase strokes and also the erase stroke width.
     */
    private int erasePaintSize = 10;
    private int paintMode = PAINT_MODE_CLIP;
    /**
     * Touch positions shared by the clip and erase handlers; lastX/lastY is always the previous
     * sample of the current gesture.
     */
    private float downX, downY;
    private float lastX, lastY;
    private float curX, curY;

    private String defaultColor = "#fcb200";
    /**
     * Stroke width of the clip outline drawn by dispatchDraw.
     */
    private int brushWidth = 26;
    private Uri photoUri = null;
    /**
     * Outline in view coordinates; a new path replaces it on each clip ACTION_DOWN, and
     * dispatchDraw strokes it above both children.
     */
    private Path clipPath = new Path();
    /**
     * Stroke of the erase gesture in progress; null until the first erase touch and again after
     * reset.
     */
    private Path currentErasePath = null;
    /**
     * Finished erase strokes, including pieces split off by limitPathLength, replayed by undo onto
     * backupBitmap.
     */
    private List<Path> savedPaths = new ArrayList<Path>();

    private Bitmap sourceBitmap = null; // 原始图片bm
    private Bitmap maskBitmap = null; // 遮罩bm
    private Bitmap photoBitmap = null; // 处理Clip的bm
    private Bitmap backupBitmap = null; // 轮流做为erase的undo的bm
    private Canvas maskCanvas = null; // mask的画布
    private Canvas photoCanvas = null; // photoBitmap的画布

    /**
     * Canvas over the magnifier crop; applyErase creates a new one for each move event.
     */
    private Canvas eraseCanvas = null;

    private Paint clipPaint = new Paint();
    private Paint erasePaint = new Paint();
    private Paint clearPaint = new Paint();
    /**
     * Dashes 20 px long with 20 px gaps and rounded corners, applied to the outline once a clip
     * gesture ends.
     */
    private ComposePathEffect smoothPathEffect = new ComposePathEffect(
            new DashPathEffect(new float[]{20, 20}, 0), new CornerPathEffect(
            25));
    private Bitmap eraseIcon = null;
    // 判断是否为png图片
    private boolean isPng = true;
    /**
     * When true, loadBitmap also starts a Glide load whose result later replaces sourceBitmap
     * through the handler.
     */
    private boolean isGif = false;
    /**
     * undoCount counts strokes removed since the last erase ACTION_UP (at most 8); undoMark is the
     * savedPaths size where undo last stopped, with -1 meaning it has not stopped yet.
     */
    private int undoCount = 0;
    private int undoMark = -1;

    // 记录切图的范围大小
    private int cropLeft, cropTop, cropRight, cropBottom;
    // 画布的便移
    private int offsetX, offsetY;
    /**
     * Set only for http paths; reset reloads through Glide when it is non-empty.
     */
    private String photoPath;
    private OnEraseListener eraseListener;
    /**
     * Half the side of the square magnifier crop, so the default gives a 400 by 400 crop.
     */
    private int eraseRadius = 200;
    /**
     * Becomes true after applyClip; while false, entering erase mode takes a fresh undo snapshot.
     */
    private boolean hasBackup = false;

    /**
     * Bound to the constructing thread's looper, so what 1 from the GIF listener runs
     * setBitmap2Views on that thread with the newly stored sourceBitmap.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setBitmap2Views(sourceBitmap);
            }
        }
    };

    /**
     * The other two constructors chain to this one, so init runs exactly once per instance.
     */
    public CutPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CutPhotoView(Context context) {
        this(context, null);
    }

    public CutPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void init() {
        setOnTouchListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        photoView = new PhotoEditView(getContext());
        overlayView = new ImageView(getContext());
        photoView.setLayoutParams(lp);
        overlayView.setLayoutParams(lp);
        // photoView is added first, so it draws below overlayView.
        addView(photoView);
        addView(overlayView);

        initPaints();
        // With CLEAR, drawPaint on a canvas turns every pixel of its bitmap fully transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);

        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setAntiAlias(true);
        erasePaint.setColor(Color.BLACK);
        erasePaint.setAlpha(0xff);
        erasePaint.setStrokeWidth(erasePaintSize);
        erasePaint.setAntiAlias(true);
        // CLEAR makes erase strokes remove pixels; the path effect stamps a disc of radius
        // erasePaintSize every 2 px along the path, and the corner effect rounds joints with
        // radius 25.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Path path = new Path();
        path.addCircle(0.0f, 0.0f, erasePaintSize, Path.Direction.CCW);
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, 2.0f, 3.0f,
                PathDashPathEffect.Style.ROTATE);
        ComposePathEffect composePathEffect = new ComposePathEffect(
                pathDashPathEffect, new CornerPathEffect(25));
        erasePaint.setPathEffect(composePathEffect);

    }

    /**
     * Restores a solid, translucent (alpha 120) rounded stroke; each clip ACTION_DOWN calls it so
     * the dashed effect from the previous gesture is dropped.
     */
    private void initPaints() {
        clipPaint.setAntiAlias(true);
        clipPaint.setColor(Color.argb(120, 224, 14, 71));
        clipPaint.setStrokeWidth(brushWidth);
        clipPaint.setStrokeJoin(Paint.Join.ROUND);
        clipPaint.setStrokeCap(Paint.Cap.ROUND);
        clipPaint.setStyle(Paint.Style.STROKE);
        clipPaint.setDither(true);
        clipPaint.setPathEffect(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (sourceBitmap == null || maskBitmap == null) {
            return false;
        }
        switch (paintMode) {
            case PAINT_MODE_CLIP:
                onClipTouch(event);
                break;
            case PAINT_MODE_ERASE:
                onEraseTouch(event);
                break;
        }
        return true;
    }

    /**
     * Switches to erase mode first, which can take an undo snapshot. The disc radius is fixed
     * inside the path effect, so that effect is rebuilt. For example, size 25 gives discs of
     * radius 25, width 25 and the icon_dig2 icon, while size 20 changes the brush but keeps the
     * previous icon.
     */
    public void setErasePaintSize(int size) {
        applyPaintMode(PAINT_MODE_ERASE);

        erasePaintSize = size;
        erasePaint.setStrokeWidth(size);

        Path path = new Path();
        path.addCircle(0.0f, 0.0f, erasePaintSize, Path.Direction.CCW);
        PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, 2.0f, 3.0f,
                PathDashPathEffect.Style.ROTATE);
        ComposePathEffect composePathEffect = new ComposePathEffect(
                pathDashPathEffect, new CornerPathEffect(25));
        erasePaint.setPathEffect(composePathEffect);
        InputStream is = null;// 根据画笔大小选择图标
        switch (size) {
            case 15:
                is = getContext().getResources().openRawResource(
                        R.raw.icon_dig1);
                break;
            case 25:
                is = getContext().getResources().openRawResource(
                        R.raw.icon_dig2);
                break;
            case 38:
                is = getContext().getResources().openRawResource(
                        R.raw.icon_dig3);
                break;
        }
        // Sizes with no matching case leave is null, so eraseIcon keeps its last value.
        if (is != null) {
            eraseIcon = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setmEraseEnlargeRadios(int eraseEnlargeRadios) {
        this.eraseRadius = eraseEnlargeRadios;
    }

    public void setOnImageEraseCallback(OnEraseListener eraseListener) {
        this.eraseListener = eraseListener;
    }

    // 截取擦除点周围的区域, 画上图标后回调
    private void applyErase(MotionEvent event, int pointX, int pointY,
                            int eraseRadios, boolean hoveredLeave) {
        if (eraseListener == null) {
            return;
        }
        int eraseLeftX;
        int eraseLeftY;
        int iconX;
        int iconY;
        if (pointX - eraseRadios < 0) {
            eraseLeftX = 0;
            iconX = pointX;
        } else if (pointX + eraseRadios >= photoBitmap.getWidth()) {
            eraseLeftX = photoBitmap.getWidth() - 2 * eraseRadios;
            iconX = 2 * eraseRadios
                    - (photoBitmap.getWidth() - pointX);
        } else {
            eraseLeftX = pointX - eraseRadios;
            iconX = eraseRadios;
        }

        if (pointY - eraseRadios < 0) {
            eraseLeftY = 0;
            iconY = pointY;
        } else if (pointY + eraseRadios >= photoBitmap.getHeight()) {
            eraseLeftY = photoBitmap.getHeight() - 2 * eraseRadios;
            iconY = 2 * eraseRadios
                    - (photoBitmap.getHeight() - pointY);
        } else {
            eraseLeftY = pointY - eraseRadios;
            iconY = eraseRadios;
        }

        // Offsets the icon by half its size so it is centered on the touch point.
        Matrix eraseMatrix = new Matrix();
        if (eraseIcon != null) {
            eraseMatrix.setTranslate(iconX - eraseIcon.getWidth() / 2, iconY - eraseIcon.getHeight() / 2);
        }

        // On lift the listener gets a null bitmap with view coordinates; on moves it gets the crop
        // with the event's raw screen coordinates.
        if (hoveredLeave) {
            eraseListener.onErase(null, pointX, pointY);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(photoBitmap, eraseLeftX, eraseLeftY, eraseRadios * 2, eraseRadios * 2);
            eraseCanvas = new Canvas(bitmap);
            if (eraseIcon != null) {
                // clipPaint's alpha of 120 out of 255 makes the icon translucent.
                eraseCanvas.drawBitmap(eraseIcon, eraseMatrix, clipPaint);
            }
            eraseListener.onErase(bitmap, (int) event.getRawX(), (int) event.getRawY());
        }
    }

    public int getCurrentPaintMode() {
        return paintMode;
    }

    public void setPaintMode(int mode) {
        applyPaintMode(mode);
    }

    /**
     * Clip mode shows the overlay and wipes the mask. Erase mode hides the overlay and, until a
     * clip has been applied, copies photoBitmap as the undo base, so photoBitmap must already
     * exist.
     */
    private void applyPaintMode(int mode) {
        paintMode = mode;

        if (mode == PAINT_MODE_CLIP) {
            overlayView.setVisibility(View.VISIBLE);
            if (maskCanvas != null) {
                maskCanvas.drawPaint(clearPaint);
            }
            if (currentErasePath != null) {
                Paint paint = new Paint();
                paint.setStrokeWidth(15);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                Log.e("==", "clipPath==" + clipPath);
                maskCanvas.drawPath(clipPath, paint);
                overlayView.invalidate();
            }
        }
        if (mode == PAINT_MODE_ERASE) {
            overlayView.setVisibility(View.INVISIBLE);

            // 尚未裁剪时,以当前图片作为备份
            if (!hasBackup) {
                backupBitmap = Bitmap.createBitmap(photoBitmap);
            }
        }
    }

    /**
     * INVERSE_WINDING makes the CLEAR fill cover everything outside the outline, so only pixels
     * inside remain. The copy taken afterwards becomes the undo base, and hasBackup keeps erase
     * mode from replacing it. clipPath is never assigned null, so this returns true.
     */
    public boolean applyClip() {
        if (clipPath != null) {
            clipPath.setFillType(Path.FillType.INVERSE_WINDING);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setAlpha(0xff);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            photoCanvas.drawPath(clipPath, paint);

            backupBitmap = Bitmap.createBitmap(photoBitmap);

            photoView.invalidate();
            hasBackup = true;
            return true;
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the outline appears above the photo and the overlay.
        super.dispatchDraw(canvas);
        canvas.drawPath(clipPath, clipPaint);
    }

    /**
     * On down, wipes the mask and starts a new outline at the clamped point. On move, adds a
     * quadratic segment with the previous point as control and the midpoint as end. For example,
     * last (100,100) and current (110,104) add a curve ending at (105,102). Moves under 3 px on
     * both axes add no segment but still become the last point.
     */
    private void onClipTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initPaints();
                maskCanvas.drawPaint(clearPaint);
                downX = lastX = clampX(event.getX());
                downY = lastY = clampY(event.getY());
                clipPath = new Path();
                clipPath.moveTo(lastX, lastY);
                break;

            case MotionEvent.ACTION_MOVE:
                curX = clampX(event.getX());
                curY = clampY(event.getY());
                float dx = Math.abs(curX - lastX);
                float dy = Math.abs(curY - lastY);
                if (dx >= 3 || dy >= 3) {
                    float tx = (curX + lastX) / 2;
                    float ty = (curY + lastY) / 2;
                    clipPath.quadTo(lastX, lastY, tx, ty);
                }
                // Every move sample widens the crop, even one that added no segment; the down and
                // up points do not.
                updateCropBounds((int) curX, (int) curY);
                photoView.invalidate();
                overlayView.invalidate();
                lastX = curX;
                lastY = curY;
                invalidate();
                break;

            // The closed path goes to the listener and then clipPath is replaced by a copy of it.
            // The dashed effect set here is removed again by initPaints on the next ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                curX = clampX(event.getX());
                curY = clampY(event.getY());
                clipPath.close();
                clipPaint.setPathEffect(smoothPathEffect);
                photoView.invalidate();
                overlayView.invalidate();
                if (eraseListener != null) {
                    eraseListener.onErase(clipPath);
                }
                invalidate();
                clipPath = new Path(clipPath);
                break;
        }
    }

    /**
     * Reused on each move event; holds only the piece of stroke drawn onto photoBitmap for that
     * event.
     */
    Path tempPath = new Path();
    /**
     * Recent stroke points, capped at 11 by addPoint, replayed at the start of the next move so
     * consecutive pieces overlap.
     */
    private BlockingQueue<Point> pointQueue = new LinkedBlockingQueue<Point>();

    private synchronized void addPoint(Point p) {
        if (pointQueue.size() > 10) {
            pointQueue.poll();
        }
        pointQueue.add(p);
    }

    /**
     * Erase coordinates are raw view positions with no clamping. On down, the queue is emptied and
     * a new stroke begins.
     */
    private void onEraseTouch(MotionEvent event) {
        int historySize;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointQueue.clear();
                currentErasePath = new Path();
                currentErasePath.reset();
                lastX = event.getX();
                lastY = event.getY();
                currentErasePath.moveTo(lastX, lastY);
                break;

            case MotionEvent.ACTION_MOVE:
                tempPath.reset();
                boolean hasNewPoint = false;
                // Starts this event's piece with the previous event's queued points, then empties
                // the queue.
                while (pointQueue.size() > 0) {
                    Point p = pointQueue.poll();
                    if (!hasNewPoint) {
                        tempPath.moveTo(p.x, p.y);
                    } else {
                        tempPath.lineTo(p.x, p.y);
                    }
                    hasNewPoint = true;
                }
                // The queue was just drained, so this moveTo runs every time and starts a new
                // contour at the last point.
                if (pointQueue.size() == 0) {
                    tempPath.moveTo(lastX, lastY);
                }
                // Only the event's batched historical samples extend the stroke here; its current
                // position is not added.
                historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    curX = event.getHistoricalX(i);
                    curY = event.getHistoricalY(i);
                    currentErasePath.lineTo(curX, curY);
                    addPoint(new Point((int) curX, (int) curY));
                    tempPath.lineTo(curX, curY);
                    lastX = curX;
                    lastY = curY;
                }
                photoCanvas.drawPath(tempPath, erasePaint);
                limitPathLength();
                photoView.invalidate();
                // Sends the magnifier crop around the last historical point.
                applyErase(event, (int) lastX, (int) lastY, eraseRadius, false);
                break;

            // Draws a straight segment from the last point to the lift point, stores the whole
            // stroke for undo, signals the end to the listener and resets undoCount so a new run
            // of undos can start.
            case MotionEvent.ACTION_UP:
                curX = event.getX();
                curY = event.getY();
                tempPath.reset();
                tempPath.moveTo(lastX, lastY);
                tempPath.lineTo(curX, curY);
                photoCanvas.drawPath(tempPath, erasePaint);
                currentErasePath.lineTo(curX, curY);

                photoView.invalidate();
                savedPaths.add(currentErasePath);
                applyErase(event, (int) lastX, (int) lastY, eraseRadius, true);
                undoCount = 0;
                break;
        }
    }

    /**
     * When the stroke grows past 12000 px it is stored and continued in a new path from the last
     * point, so a long stroke becomes several entries that undo removes one by one.
     */
    private void limitPathLength() {
        // 当路径太长时分段保存
        PathMeasure measure = new PathMeasure(currentErasePath, false);
        float length = measure.getLength();
        if (length > 12000) {
            savedPaths.add(currentErasePath);
            currentErasePath = new Path();
            currentErasePath.reset();
            currentErasePath.moveTo(lastX, lastY);
        }
    }

    /**
     * When the view is wider than the source, x is kept inside the centered band the bitmap
     * occupies. For example, view 1080 and source 800 give space 140, so x is clamped to the range
     * 140 to 940. Otherwise x is returned unchanged.
     */
    private float clampX(float x) {
        if (getWidth() <= sourceBitmap.getWidth()) {
            return x;
        }
        int space = (getWidth() - sourceBitmap.getWidth()) / 2;
        float min = space;
        float max = space + sourceBitmap.getWidth();
        if (x < min) {
            x = min;
        } else if (x > max) {
            x = max;
        }
        return x;
    }

    /**
     * Vertical counterpart of clampX, using the same centering as offsetY.
     */
    private float clampY(float y) {
        if (getHeight() <= sourceBitmap.getHeight()) {
            return y;
        }
        int space = (getHeight() - sourceBitmap.getHeight()) / 2;
        float min = space;
        float max = space + sourceBitmap.getHeight();
        if (y < min) {
            y = min;
        } else if (y >= max) {
            y = max;
        }
        return y;
    }

    /**
     * Grows the rectangle to include the point. It starts as the bitmap's center point, so the
     * center is always inside the crop. For example, (540,960) then (300,1200) gives left 300 and
     * bottom 1200.
     */
    private void updateCropBounds(int x, int y) {
        if (cropLeft > x) {
            cropLeft = x;
        }
        if (cropRight < x) {
            cropRight = x;
        }
        if (cropTop > y) {
            cropTop = y;
        }
        if (cropBottom < y) {
            cropBottom = y;
        }
    }

    /**
     * Needs a laid-out view, because the new bitmaps take the view's size. A null config falls
     * back to ARGB_4444. View width 1080 and bitmap width 800 give offsetX 140. A bitmap larger
     * than the view gets offset 0 and loses its right and bottom overflow. The crop bounds reset
     * to the center.
     */
    private void setBitmap2Views(Bitmap newBitmap) {
        Bitmap.Config config = newBitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_4444;
        }
        photoBitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);
        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);

        maskCanvas = new Canvas(maskBitmap);
        photoCanvas = new Canvas(photoBitmap);
        Matrix matrix = new Matrix();
        offsetX = 0;
        offsetY = 0;
        if (getWidth() > newBitmap.getWidth()) {
            offsetX = getWidth() - newBitmap.getWidth();
            offsetX /= 2;
        }
        if (getHeight() > newBitmap.getHeight()) {
            offsetY = getHeight() - newBitmap.getHeight();
            offsetY /= 2;
        }
        matrix.setTranslate(offsetX, offsetY);
        photoCanvas.drawBitmap(newBitmap, matrix, new Paint());

        photoView.setImageBitmap(photoBitmap);
        photoView.invalidate();

        overlayView.setImageBitmap(maskBitmap);
        cropLeft = cropRight = photoBitmap.getWidth() / 2;
        cropTop = cropBottom = photoBitmap.getHeight() / 2;
    }

    /**
     * Decodes synchronously. A failed decode leaves sourceBitmap null, so onTouch ignores touches
     * while the old bitmaps stay on screen.
     */
    public void setImagePhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
        sourceBitmap = loadBitmap(this.photoUri);

        if (sourceBitmap == null) {
            return;
        }
        backupBitmap = sourceBitmap;
        setBitmap2Views(sourceBitmap);
    }

    /**
     * The extension sets isPng and isGif; other extensions leave isPng as it was. Paths starting
     * with http load asynchronously through Glide, and anything else is read as a local file.
     */
    public void setImagePhotoPath(String photoPath) {

        isGif = false;
        if (photoPath.endsWith(".png")) {
            isPng = true;
        } else if (photoPath.endsWith(".jpg") || photoPath.endsWith(".jpeg")) {
            isPng = false;
        } else if (photoPath.endsWith(".gif")) {
            isGif = true;
        }

        if (photoPath.startsWith("http")) {
            this.photoPath = photoPath;
            setViewBitmap(photoPath);
        } else {
            setImagePhotoUri(Uri.fromFile(new File(photoPath)));
        }
    }

    /**
     * Asynchronous: sourceBitmap and the views keep their previous state until Glide delivers the
     * bitmap.
     */
    public void setViewBitmap(String photoPath) {
        Glide.with(this).asBitmap().load(photoPath).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                sourceBitmap = resource;
                if (sourceBitmap == null) {
                    return;
                }
                backupBitmap = sourceBitmap;
                setBitmap2Views(sourceBitmap);
            }

        });
    }

    /**
     * The first pass only reads dimensions, so the stream is reopened for the real decode. For
     * example, a 4000x3000 image in a 1080x1920 view gives ratios 2 and 4 and sample size 2, which
     * decodes to 2000x1500. scaleBitmap then shrinks that by 0.54 to 1080x810.
     */
    private Bitmap loadBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            int h = opts.outHeight;
            int w = opts.outWidth;
            int H = getHeight();
            int W = getWidth();
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = calculateSampleSize(w, h, W, H);
            in = getContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
        } catch (IOException e) {
            Log.e("==", "e= " + e.getMessage());
            e.printStackTrace();
        }
        // For GIFs, Glide also loads a bitmap of the image; the result is stored in sourceBitmap
        // and shown through the handler, replacing the synchronous decode. Returning false leaves
        // Glide's normal handling in place.
        if (isGif) {
            Glide.with(photoView).asBitmap().load(uri).listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return handleResource(resource, model, target, dataSource, isFirstResource);

                }

                public boolean handleResource(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        try {
                            sourceBitmap = resource.createBitmap(resource);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            }).submit();
        }

        if (bitmap != null) {
            bitmap = scaleBitmap(bitmap, getWidth(), getHeight());
        }
        return bitmap;
    }

    /**
     * Only shrinks: once either side reaches its limit, both sides scale by the smaller ratio so
     * the image fits. Sizes exactly at the limit scale by 1 but still produce a new bitmap.
     */
    private Bitmap scaleBitmap(Bitmap bm, double maxwidth, double maxhight) {
        float width = bm.getWidth();
        float height = bm.getHeight();

        if (width >= maxwidth || height >= maxhight) {

            Matrix matrix = new Matrix();

            float toSale = Math.min(((float) maxhight) / height,
                    ((float) maxwidth) / width);
            Log.e("tag", "toScal ==" + toSale);
            matrix.postScale(toSale, toSale);
            bm = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height,
                    matrix, true);
        }

        return bm;
    }

    /**
     * Takes the smaller rounded ratio, so one side stays near or above its target. A ratio that
     * rounds to 0, for example 500 over 1920, gives 0, which BitmapFactory treats as 1.
     */
    private int calculateSampleSize(int width, int height, int targetWidth,
                                    int targetHeight) {
        int inSampleSize = 1;
        if (width > targetWidth || height > targetHeight) {
            int heightRatio = Math.round((float) height
                    / (float) targetHeight);
            int widthRatio = Math.round((float) width
                    / (float) targetWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * An axis that no stroke has widened falls back to the full bitmap span at its offset, within the view.
     * Negative edges are moved to 0 and the size is capped at the source size. bitmapSavedPath is
     * "" when saving failed.
     */
    public PhotoCropResult getPhotoCropResult() {
        PhotoCropResult result = null;
        // Equal edges mean no stroke spread on this axis. For example, offsetX 140 with an 800 px
        // source in a 1080 px bitmap gives 140 to 940.
        if (cropLeft == cropRight) {
            cropLeft = offsetX;
            cropRight = Math.min(offsetX + sourceBitmap.getWidth(), photoBitmap.getWidth());
        }
        if (cropTop == cropBottom) {
            cropTop = offsetY;
            cropBottom = Math.min(offsetY + sourceBitmap.getHeight(), photoBitmap.getHeight());
        }
        int h = cropBottom - cropTop;
        int w = cropRight - cropLeft;

        if (cropTop < 0) {
            cropTop = 0;
            if (h > sourceBitmap.getHeight()) {
                h = sourceBitmap.getHeight();
            }
        }
        if (cropLeft < 0) {
            cropLeft = 0;
            if (w > sourceBitmap.getWidth()) {
                w = sourceBitmap.getWidth();
            }
        }
        // The rectangle must fit inside the bitmap photoView holds, or createBitmap throws.
        Bitmap newBitmap = Bitmap
                .createBitmap(photoView.getBitmap(), cropLeft, cropTop,
                        w, h);

        String filePath = generateFileName();
        filePath = saveBitmap(newBitmap, filePath);
        result = new PhotoCropResult();

        result.bitmapResult = newBitmap;
        result.bitmapSavedPath = filePath;
        return result;
    }

    /**
     * A fixed prefix plus the current milliseconds; two saves in the same millisecond share a
     * name, and getSaveFile deletes the earlier file.
     */
    private String generateFileName() {
        return "1224575" + System.currentTimeMillis();
    }

    /**
     * Restores backupBitmap, removes the newest stroke, and replays the rest with the current
     * erasePaint. With 10 strokes, the eighth call leaves 2, sets undoMark 2 and returns false.
     * After one new stroke, a single undo brings the size back to 2 and stops again.
     */
    public boolean undo() {
        if (savedPaths.size() < 1) {
            return false;
        }
        // The old working bitmap is recycled; photoView is given the new one just below.
        photoBitmap.recycle();
        photoBitmap = Bitmap.createBitmap(backupBitmap);
        photoCanvas = new Canvas(photoBitmap);

        photoView.setImageBitmap(photoBitmap);
        photoView.invalidate();

        if (undoCount < 8 && savedPaths.size() > undoMark) {
            savedPaths.remove(savedPaths.size() - 1);
            undoCount++;
        }

        for (int i = 0; i < savedPaths.size(); i++) {
            photoCanvas.drawPath(savedPaths.get(i), erasePaint);
        }

        if (undoCount < 8 && savedPaths.size() > undoMark) {
            return true;
        }

        undoMark = savedPaths.size();
        return false;
    }

    /**
     * Drops every bitmap, path and undo counter, then reloads the image. For http paths the reload
     * is asynchronous, so touches are ignored until it arrives. isGif and the crop bounds are left
     * for the reload to handle.
     */
    public void reset() {
        lastX = 0;
        lastY = 0;
        curX = 0;
        curY = 0;
        clipPath = new Path();
        currentErasePath = null;
        savedPaths.clear();
        sourceBitmap = null;
        maskBitmap = null;
        photoBitmap = null;
        backupBitmap = null;
        maskCanvas = null;
        photoCanvas = null;
        undoCount = 0;
        undoMark = -1;
        hasBackup = false;

        if (!TextUtils.isEmpty(photoPath)) {
            setViewBitmap(photoPath);
        } else {
            setImagePhotoUri(photoUri);
        }
    }

    /**
     * Writes the bitmap as PNG; the quality value does not affect PNG output. Any exception
     * returns an empty string.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        String path = "";
        try {
            File f = getSaveFile(name);
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            path = f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Puts the file in a folder under the external storage root, creating the folder when needed.
     * An existing file with the same name is deleted.
     */
    private static File getSaveFile(String filename) {
        File baseDir = Environment.getExternalStorageDirectory();
        if (!baseDir.canWrite()) {
            baseDir = Environment.getExternalStorageDirectory();
        }
        File testPath = new File(baseDir + File.separator + "sibu"
                + File.separator);
        if (!testPath.exists()) {
            testPath.mkdirs();
        }

        File f = new File(testPath.getAbsolutePath() + File.separator
                + filename + ".jpg");

        if (f.exists()) {
            f.delete();
        }
        return f;
    }

    /**
     * The first callback carries the magnifier crop with its screen position, or a null bitmap
     * when a stroke ends. The second carries each closed clip outline.
     */
    public interface OnEraseListener {
        void onErase(Bitmap pit, int pitPostionX, int pitPostionY);

        void onErase(Path erasePath);
    }

    public void setColors(float[] colorArray) {

        photoView.setColors(colorArray);
    }

    public PhotoEditView getPhotoView() {
        return photoView;
    }

    /**
     * 设置原图
     */
    public void setSourceBitmap(Bitmap bitmap) {
        Bitmap oriBitmap = photoView.getBitmap();
        if (oriBitmap != null && !oriBitmap.isRecycled()) {
            oriBitmap.recycle();
        }
        photoView.setImageBitmap(bitmap);
        sourceBitmap = photoView.getBitmap();
        backupBitmap = sourceBitmap;
        setBitmap2Views(sourceBitmap);
    }
}
