/*
 * Base for a checkable tab built on FrameLayout. Subclasses supply the icon and title models and
 * the views that display them, while getTabView returns the tab itself.
 */
package app.tab;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractTab extends FrameLayout implements Checkable {

    public AbstractTab getTabView() {
        return this;
    }

    public abstract TabIcon getIcon();

    @Deprecated
    public abstract ImageView getIconView();

    public abstract TabTitle getTitle();

    public abstract TextView getTitleView();

    public AbstractTab(Context context) {
        super(context);
    }
}
