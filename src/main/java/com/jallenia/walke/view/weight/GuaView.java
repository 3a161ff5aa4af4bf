/*
 * Scratch-card view: onMeasure creates an off-screen bitmap the size of the view and paints a
 * coloured rounded rectangle and a cover image into it. Touch moves add line segments to a path,
 * and onDraw erases that path from the bitmap with a DST_OUT stroke, then draws the bitmap over
 * the prize text. ScratchListener gets onStart on the first counted move and onFinish on each
 * finger lift once movement has occurred.
 */
package com.jallenia.walke.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.day.walker.R;

import toast.ToastUtils2;

public class GuaView extends View {
    public ScratchListener listener;
    public Paint paint;
    public Path path;
    public Bitmap coverBitmap;
    /**
     * Off-screen cover layer, drawn through the canvas field; it is null until onMeasure sees a
     * positive size.
     */
    public Bitmap scratchBitmap;
    public Canvas canvas;
    // 上次触摸位置
    public int lastX, lastY;
    // 文字
    public String winText; // 文字
    public Rect textBounds; // 文字的矩形区域
    public Paint textPaint;
    public RectF rectF;
    /**
     * hasMoved is never reset, so after one scratch every later lift calls onFinish.
     */
    public boolean firstMove = true;
    public boolean hasMoved =false;

    public GuaView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    public final void initViews() {
        paint = new Paint();
        path = new Path();
        coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_guagua);
        //设置默认提示
        winText = "您中奖了！";
        textBounds = new Rect();
        textPaint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // DST_OUT clears the bitmap's pixels wherever the path is stroked, so scratched areas
        // become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        //绘制中奖文字
        canvas.drawText(winText, (getWidth() - textBounds.width()) / 2, getHeight() / 2 - textBounds.height() / 2, textPaint);
        // Draws into the off-screen canvas, which only exists once onMeasure saw a positive size;
        // otherwise the cover layer is skipped.
        if (scratchBitmap != null) {
            this.canvas.drawPath(path, paint);
            canvas.drawBitmap(scratchBitmap, 0, 0, null);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (scratchBitmap != null) {
            // The old bitmap is recycled before the size check, so a zero size leaves no bitmap
            // for onDraw to use.
            scratchBitmap.recycle();
            scratchBitmap = null;
        }
        if (width <= 0 || height <= 0) {
            ToastUtils2.showToast("系统异常，请退出后重试");
            return;
        }
        // The path keeps its earlier strokes, so the next onDraw erases them again from this fresh
        // cover.
        scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (canvas == null) {
            canvas = new Canvas();
        }
        canvas.setBitmap(scratchBitmap);
        // The cover colour depends on the app's package name: one package gets a fixed ARGB
        // colour, and every other package gets red.
        if(getContext().getPackageName().equals("com.csxm.firewalk")){
            paint.setColor(Color.parseColor("#FFFFEFCD"));
        }else{
            paint.setColor(Color.RED);
        }

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // FILL is used for the rounded rectangle; onDraw switches the paint to STROKE before
        // erasing along the path.
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeWidth(60);

        // The text paint is transparent, so the prize text is measured but not visibly drawn.
        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(60);
        // onDraw uses textBounds to centre the text; before the first measure it is still an empty
        // rect.
        textPaint.getTextBounds(winText, 0, winText.length(), textBounds);

        if (rectF == null) {
            rectF = new RectF();
        }
        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, 30, 30, paint);
        canvas.drawBitmap(coverBitmap, null, rectF, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Each touch-down starts a new subpath, so separate strokes are not joined.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (hasMoved) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts only when x or y changes by more than 3 px; from (10,10) to
                // (12,13) no segment is added, yet lastX and lastY still update.
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);
                if (dx > 3 || dy > 3) {
                    path.lineTo(x, y);
                    hasMoved = true;
                    if (listener != null) {
                        // onStart fires once, on the first counted move while a listener is set.
                        if (firstMove) {
                            listener.onStart();
                        }
                        firstMove = false;
                    }
                }
                lastX = x;
                lastY = y;
                break;
        }
        // Each event triggers a redraw so the updated path is erased; returning true keeps the
        // rest of the gesture coming to this view.
        invalidate();
        return true;
    }

    public void setListener(ScratchListener listener) {
        this.listener = listener;
    }

    public interface ScratchListener {
        void onStart();

        void onFinish();
    }
}
