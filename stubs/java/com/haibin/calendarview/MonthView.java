// Stand-in for haibin CalendarView's MonthView (not served): draws one month as a grid.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One month as a grid of six weeks, Sunday first, with the trailing days of the month before and
 * the leading days of the month after. Subclasses draw each cell through the three hooks: for the
 * selected day {@link #onDrawSelected} first (its result says whether it drew the selection), then,
 * for a day with a scheme, {@link #onDrawScheme}, then {@link #onDrawText} for every day.
 * A tap selects a day; a horizontal swipe moves to the month before or after.
 */
public abstract class MonthView extends View {

    static final int COLUMNS = 7;
    static final int ROWS = 6;

    /** Paint for the day numbers; subclasses may change it while drawing. */
    protected Paint mCurMonthTextPaint;
    /** Width of one cell in pixels. */
    protected int mItemWidth;
    /** Height of one cell in pixels. */
    protected int mItemHeight;
    /** Offset from a cell's top to the baseline of text centred in it. */
    protected float mTextBaseLine;

    private final List<Calendar> items = new ArrayList<>();
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private CalendarView host;
    private final int touchSlop;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(Color.parseColor("#333333"));
        mCurMonthTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Draws the scheme mark of a day that has one.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * Draws the day number and whatever else the cell shows. isSelected is true only when
     * {@link #onDrawSelected} drew the selection.
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /**
     * Draws the selection behind the selected day; returns whether it did.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    void attach(CalendarView host) {
        this.host = host;
    }

    /** Shows the given days (six weeks of seven) with one of them selected. */
    void setMonth(List<Calendar> days, Calendar selected, Map<String, Calendar> schemes) {
        items.clear();
        items.addAll(days);
        this.selected = selected;
        this.schemes = schemes;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(COLUMNS * 48 * density) : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = Math.round(ROWS * 48 * density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        mItemHeight = (h - getPaddingTop() - getPaddingBottom()) / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = getPaddingLeft() + (i % COLUMNS) * mItemWidth;
            int y = getPaddingTop() + (i / COLUMNS) * mItemHeight;
            boolean hasScheme = schemes.containsKey(calendar.toString());
            // Here isSelected is true only when onDrawSelected returned true, and onDrawScheme
            // below runs for every day with a scheme. The library's MonthView passes isSelected to
            // onDrawText for the selected day whatever onDrawSelected returns. It also skips
            // onDrawScheme for a selected day whose onDrawSelected returned false.
            boolean isSelected = calendar.equals(selected) && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (host == null) {
                    return true;
                }
                // This view handles a horizontal swipe itself by asking the host to move a month.
                // In the library, a month view does not page; the months sit in a ViewPager that
                // does the swiping.
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    host.moveMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    Calendar calendar = itemAt(event.getX(), event.getY());
                    if (calendar != null) {
                        host.onDayClicked(calendar);
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private Calendar itemAt(float px, float py) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int column = (int) ((px - getPaddingLeft()) / mItemWidth);
        int row = (int) ((py - getPaddingTop()) / mItemHeight);
        if (px < getPaddingLeft() || py < getPaddingTop() || column >= COLUMNS || row >= ROWS) {
            return null;
        }
        int index = row * COLUMNS + column;
        return index < items.size() ? items.get(index) : null;
    }
}
