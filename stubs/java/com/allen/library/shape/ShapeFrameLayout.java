// Stand-in for SuperTextView's ShapeFrameLayout (not served): a FrameLayout with a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * A FrameLayout whose background colours are kept in {@link #getShapeBuilder()}.
 */
public class ShapeFrameLayout extends FrameLayout {

    private ShapeBuilder shapeBuilder;

    public ShapeFrameLayout(Context context) {
        super(context);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        // The shape attributes in attrs are ignored here, while SuperTextView's view builds its
        // background from them.
        super(context, attrs);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) {
            shapeBuilder = ShapeBuilder.from(this);
        }
        return shapeBuilder;
    }
}
