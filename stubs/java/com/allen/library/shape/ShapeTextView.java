// Stand-in for SuperTextView's ShapeTextView (not served): an AppCompatTextView with a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An AppCompatTextView whose background colours are kept in {@link #getShapeBuilder()}.
 */
public class ShapeTextView extends AppCompatTextView {

    private ShapeBuilder shapeBuilder;

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // The shape attributes in attrs are ignored here, while SuperTextView's view builds its
        // background from them.
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) {
            shapeBuilder = ShapeBuilder.from(this);
        }
        return shapeBuilder;
    }
}
