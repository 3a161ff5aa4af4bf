// Stand-in for NCalendar's NCalendar (not served): a month grid of day views with a selected date.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import v5.b_2;

/**
 * One month as six weeks of seven day views, Sunday first, made and filled by a
 * {@link CalendarAdapter}. Today is selected at first. Tapping a day selects it (a day of the
 * month before or after also moves there); swiping moves one month and selects the same day of
 * that month (the last day when the month is shorter). Each change is told to the
 * {@link OnCalendarChangedListener}. {@link #r}'s background is drawn behind the grid.
 */
public class NCalendar extends ViewGroup {

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    /** The look of the calendar. */
    public final CalendarAttrs r = new CalendarAttrs();

    private final b_2 background = (date, width, height) -> r.m0;
    private final int touchSlop;
    private final int minCellHeight;
    private CalendarAdapter adapter;
    private OnCalendarChangedListener listener;
    private LocalDate selected = LocalDate.now();
    private LocalDate shownMonth = selected.withDayOfMonth(1);
    private int cellWidth;
    private int cellHeight;
    private float downX;
    private float downY;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minCellHeight = Math.round(40 * context.getResources().getDisplayMetrics().density);
        setCalendarAdapter(new PlainAdapter());
    }

    public CalendarAdapter getCalendarAdapter() {
        return adapter;
    }

    /** Makes the day views anew with the given adapter. */
    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        adapter = calendarAdapter == null ? new PlainAdapter() : calendarAdapter;
        removeAllViews();
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            addView(adapter.getCalendarItemView(getContext()));
        }
        bind();
    }

    /** Sets the listener and tells it the date selected now. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        listener = onCalendarChangedListener;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    private LocalDate gridStart() {
        int dayOfWeek = shownMonth.getDayOfWeek();
        return dayOfWeek == DateTimeConstants.SUNDAY ? shownMonth : shownMonth.minusDays(dayOfWeek);
    }

    private void bind() {
        LocalDate today = LocalDate.now();
        LocalDate date = gridStart();
        for (int i = 0; i < getChildCount(); i++) {
            boolean inMonth = date.getYear() == shownMonth.getYear()
                    && date.getMonthOfYear() == shownMonth.getMonthOfYear();
            adapter.onBindCalendarItemView(getChildAt(i), date, date.equals(today), date.equals(selected), inMonth);
            date = date.plusDays(1);
        }
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        shownMonth = date.withDayOfMonth(1);
        bind();
        invalidate();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, shownMonth.getYear(), shownMonth.getMonthOfYear(), selected, behavior);
        }
    }

    /**
     * This stub lays out a single month grid. The library's NCalendar stacks a month calendar, a
     * week calendar and a child view, and folds between month and week as the child scrolls.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            cellHeight = (MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()) / ROWS;
        } else {
            cellHeight = minCellHeight;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidthSpec, unspecified);
                cellHeight = Math.max(cellHeight, getChildAt(i).getMeasuredHeight());
            }
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(cellHeight, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        int height = cellHeight * ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * cellWidth;
            int top = getPaddingTop() + (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = background.a(shownMonth, getWidth(), getHeight());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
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
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    select(selected.plusMonths(dx < 0 ? 1 : -1), DateChangeBehavior.PAGE);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    LocalDate date = dateAt(event.getX(), event.getY());
                    if (date != null) {
                        select(date, DateChangeBehavior.CLICK);
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private LocalDate dateAt(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0 || x < getPaddingLeft() || y < getPaddingTop()) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (column >= COLUMNS || row >= ROWS) {
            return null;
        }
        return gridStart().plusDays(row * COLUMNS + column);
    }

    /** Day numbers: bold for today, on a blue ground when selected, grey outside the month. */
    private static final class PlainAdapter extends CalendarAdapter {

        @Override
        public View getCalendarItemView(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        public void onBindCalendarItemView(View itemView, LocalDate date, boolean today, boolean selected,
                                           boolean inMonth) {
            TextView view = (TextView) itemView;
            view.setText(String.valueOf(date.getDayOfMonth()));
            view.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setBackgroundColor(selected ? Color.parseColor("#3D7CFF") : Color.TRANSPARENT);
            view.setTextColor(selected ? Color.WHITE : inMonth ? Color.parseColor("#333333") : Color.GRAY);
        }
    }
}
