// Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served): a shape view's colours.
package com.allen.library.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Holds the colours of a shape view's background. Callers change a colour field and then call
 * {@link #c(View)} to draw the background again from the fields.
 */
public class ShapeBuilder {

    /** Fill colour. */
    public int b = Color.TRANSPARENT;

    /** Stroke colour; a stroke is drawn only when it is not fully transparent. */
    public int d = Color.TRANSPARENT;

    /** Gradient start colour; a gradient replaces the fill when either end is set. */
    public int p = Color.TRANSPARENT;

    /** Gradient end colour. */
    public int r_3 = Color.TRANSPARENT;

    /**
     * A builder whose fill colour is that of the view's background as inflated, so that changing
     * one colour keeps the others.
     */
    static ShapeBuilder from(View view) {
        ShapeBuilder builder = new ShapeBuilder();
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            builder.b = ((ColorDrawable) background).getColor();
        } else if (background instanceof GradientDrawable) {
            ColorStateList fill = ((GradientDrawable) background).getColor();
            if (fill != null) {
                builder.b = fill.getDefaultColor();
            }
        }
        return builder;
    }

    /**
     * Applies the colours to the view as a GradientDrawable background. The corner radius of the
     * view's current GradientDrawable background, if it has one, is kept.
     */
    public void c(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        float radius = 0f;
        Drawable current = view.getBackground();
        if (current instanceof GradientDrawable) {
            radius = ((GradientDrawable) current).getCornerRadius();
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        if (Color.alpha(p) != 0 || Color.alpha(r_3) != 0) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{p, r_3});
        } else {
            drawable.setColor(b);
        }
        if (Color.alpha(d) != 0) {
            drawable.setStroke(Math.max(1, Math.round(density)), d);
        }
        view.setBackground(drawable);
    }
}
