/*
 * A checkable tab that shows a centered text title inside its FrameLayout. The constructor builds
 * default icon and title models, adds the title TextView and styles it from title.config. After
 * that, setChecked switches the text color between the config's checked and unchecked colors.
 * Edits to title.config appear only after updateTitleStyle is called, and getIconView always
 * returns null.
 */
package app.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;

public final class TabView extends AbstractTab {

    /**
     * Decides which title color is shown. Assigning it directly does not recolor the title, so
     * change it through setChecked or toggle.
     */
    public boolean checked;

    public TabIcon icon;
    public TabTitle title;
    public TextView titleView;

    public TabView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The models are built before the title view so that updateTitleStyle can read title.config;
     * icon.config stays an empty IconConfig.
     */
    private void init(Context context) {
        TabIcon.IconConfig iconConfig = new TabIcon.IconConfig();
        TabIcon icon = new TabIcon();
        icon.config = iconConfig;
        this.icon = icon;
        TabTitle.TitleConfig titleConfig = new TabTitle.TitleConfig();
        TabTitle title = new TabTitle();
        title.config = titleConfig;
        this.title = title;

        final float density = context.getResources().getDisplayMetrics().density;

        // The minimum height is 25dp rounded to the nearest pixel: at density 2.75, 25 × 2.75 +
        // 0.5 = 69.25, which casts to 69.
        setMinimumHeight((int)(25 * density + 0.5f));


        if (titleView == null) {
            titleView = new TextView(context);
            final FrameLayout.LayoutParams params = new LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            titleView.setLayoutParams(params);
            this.addView(titleView);
        }

        updateTitleStyle();
        clearCompoundDrawables();

        // Leaves the tab with no background drawable until one is set later.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    public final void clearCompoundDrawables() {
        this.titleView.setCompoundDrawables(null, null, null, null);

        titleView.setCompoundDrawablePadding(0);
    }

    /**
     * Text size 16 uses TextView's default scaled-pixel unit, and a title that is too long is cut
     * with an ellipsis at its end.
     */
    public final void updateTitleStyle() {
        this.titleView.setTextColor(checked ? this.title.config.checkedColor : this.title.config.uncheckedColor);
        this.titleView.setTextSize(16);
        this.titleView.setText(this.title.config.text);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);

        titleView.setCompoundDrawablePadding(0);
    }

    /**
     * Zero clears the background only if one exists, a positive id loads that resource through the
     * FrameLayout implementation, and a negative value also clears it.
     */
    public final void applyBackgroundResId(final @DrawableRes int resId) {
        if (resId == 0) {
            if (getBackground() != null) {
                setBackground(null);
            }
        } else if (resId > 0) {
            super.setBackgroundResource(resId);
        } else {
            setBackground(null);
        }
    }

    @Override
    @Deprecated
    public ImageView getIconView() {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(final @DrawableRes int resId) {
        applyBackgroundResId(resId);
    }

    /**
     * The selected state is set and the drawable state refreshed before the title is recolored, so
     * state-based drawables and the title color change together.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        setSelected(checked);

        refreshDrawableState();

        titleView.setTextColor(checked ? this.title.config.checkedColor : this.title.config.uncheckedColor);

        clearCompoundDrawables();
    }

    /**
     * Padding goes to the title view rather than the tab, so the tab's own padding stays
     * unchanged.
     */
    @Override
    public final void setPadding(@Px final int left, @Px final int top, @Px final int right, @Px final int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    @Override
    @RequiresApi(api = 16)
    public final void setPaddingRelative(@Px final int start, @Px final int top, @Px final int end, @Px final int bottom) {
        titleView.setPaddingRelative(start, top, end, bottom);
    }

    @Override
    public TabIcon getIcon() {
        return this.icon;
    }

    @Override
    public TabTitle getTitle() {
        return this.title;
    }

    @Override
    public TextView getTitleView() {
        return this.titleView;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

}
