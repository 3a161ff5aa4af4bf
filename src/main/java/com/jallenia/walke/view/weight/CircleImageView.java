/*
 * Draws a bitmap image clipped to a circle: onMeasure records the measured size and a radius of
 * half the shorter side, and onDraw paints the drawable's bitmap through a scaled BitmapShader as
 * a circle centred in the view. A missing drawable, or one that is not a BitmapDrawable, falls
 * back to normal ImageView drawing.
 */
package com.jallenia.walke.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;
    public float radius;
    public final Paint paint = new Paint();
    public final Matrix shaderMatrix;

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        paint.setAntiAlias(true);
        shaderMatrix = new Matrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            Paint paint1 = this.paint;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Shader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The larger scale factor is used so the bitmap covers the whole view; for example, a
            // 100x200 view with a 50x50 bitmap scales by max(2, 4) = 4, and the circle crops the
            // excess.
            float max = Math.max(this.viewWidth / bitmap.getWidth(), this.viewHeight / bitmap.getHeight());
            Matrix matrix = this.shaderMatrix;
            matrix.setScale(max, max);
            bitmapShader.setLocalMatrix(matrix);
            paint1.setShader(bitmapShader);
            // Uses the sizes stored by onMeasure, so it relies on a measure pass having run before
            // drawing.
            canvas.drawCircle(this.viewWidth / 2.0f, this.viewHeight / 2.0f, this.radius, paint1);
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure( int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        this.radius = Math.min(this.viewWidth, this.viewHeight) / 2.0f;
    }
}
