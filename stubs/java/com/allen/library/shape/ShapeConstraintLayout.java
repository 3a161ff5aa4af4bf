// Stand-in for SuperTextView's ShapeConstraintLayout (not served): a ConstraintLayout with a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose background colours are kept in {@link #getShapeBuilder()}.
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    private ShapeBuilder shapeBuilder;

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        // The shape attributes in attrs are ignored here, while SuperTextView's view builds its
        // background from them.
        super(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) {
            shapeBuilder = ShapeBuilder.from(this);
        }
        return shapeBuilder;
    }
}
