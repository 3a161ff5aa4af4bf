// Stand-in for SuperTextView's ShapeRelativeLayout (not served): a RelativeLayout with a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background colours are kept in {@link #getShapeBuilder()}.
 */
public class ShapeRelativeLayout extends RelativeLayout {

    private ShapeBuilder shapeBuilder;

    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        // The shape attributes in attrs are ignored here, while SuperTextView's view builds its
        // background from them.
        super(context, attrs);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) {
            shapeBuilder = ShapeBuilder.from(this);
        }
        return shapeBuilder;
    }
}
