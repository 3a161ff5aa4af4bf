/*
 * Finds a NestedScrollingChild in a view tree that is shown and spans at least half its parent's
 * width. It reports the first one by throwing a checked Throwable holding that view.
 */
package app.calendar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingChild;

public final class ViewVisibilityUtils {
    /**
     * With a ViewGroup parent, the visible rect must reach half the parent's width after integer
     * division: parent 1081 gives 540, so width 540 passes and 539 fails.
     */
    public static boolean isMostlyVisible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        final ViewParent parent = view.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            return view.getGlobalVisibleRect(new Rect());
        }
        final int parentWidth = ((ViewGroup) parent).getWidth();
        final Rect area = new Rect();
        final boolean visible = view.getGlobalVisibleRect(area) && area.width() >= parentWidth / 2;
        return visible;
    }

    /**
     * Preorder, depth-first; each child is tested in the loop and again as the root of its
     * recursive call.
     */
    public static void assertNoVisibleNestedScrollChild(View view)
            throws NestedScrollingChildVisibleException {
        if (view instanceof NestedScrollingChild && isMostlyVisible(view)) {
            throw new NestedScrollingChildVisibleException(view);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewGroup.getChildAt(i);
                if (child instanceof NestedScrollingChild && isMostlyVisible(child)) {
                    throw new NestedScrollingChildVisibleException(child);
                }
                assertNoVisibleNestedScrollChild(child);
            }
        }
    }

    /**
     * Extends Throwable directly, so callers must catch or declare it.
     */
    public static final class NestedScrollingChildVisibleException extends Throwable {
        public final View view;

        public NestedScrollingChildVisibleException(View view) {
            this.view = view;
        }
    }
}
