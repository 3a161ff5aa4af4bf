// Stand-in for SuperTextView's ShapeLinearLayout (not served): a LinearLayout with a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout whose background colours are kept in {@link #getShapeBuilder()}.
 */
public class ShapeLinearLayout extends LinearLayout {

    private ShapeBuilder shapeBuilder;

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // The shape attributes in attrs are ignored here, while SuperTextView's view builds its
        // background from them.
        super(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) {
            shapeBuilder = ShapeBuilder.from(this);
        }
        return shapeBuilder;
    }
}
