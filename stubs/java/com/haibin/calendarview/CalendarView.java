// Stand-in for haibin CalendarView's CalendarView (not served): a month calendar with a selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one month at a time, starting at the month of today with today selected. The cells are
 * drawn by a {@link MonthView}: the class named by the layout attribute {@code month_view} (a
 * fully qualified name, or one starting with "." taken relative to the app package, with a
 * (Context) constructor), else a plain one. Tapping a day selects it (a day of the month before or
 * after also moves there); swiping moves one month, selecting today in today's month and the first
 * day in any other. Days between 1900 and 2099 can be shown.
 */
public class CalendarView extends FrameLayout {

    private static final String TAG = "CalendarView";
    /**
     * In this stub the year range is fixed at 1900 to 2099; the library's CalendarView takes it
     * from its min_year and max_year layout attributes, which this stub ignores.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    /** Told when a day is selected, or when a move would leave the supported range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told the year and month (1 to 12) after the month shown changes. */
    public interface g {
        void b(int year, int month);
    }

    private final MonthView monthView;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnCalendarSelectListener selectListener;
    private g monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GregorianCalendar today = new GregorianCalendar();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        monthView = createMonthView(context, attrs);
        monthView.attach(this);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = day(curYear, curMonth, curDay, curYear, curMonth);
        show(curYear, curMonth);
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(g listener) {
        monthChangeListener = listener;
    }

    /** Marks days with schemes, keyed by {@link Calendar#toString()}; replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? Collections.emptyMap() : new HashMap<>(schemeDates);
        selected.setScheme(schemeOf(selected));
        show(shownYear, shownMonth);
    }

    void onDayClicked(Calendar calendar) {
        Calendar day = day(calendar.getYear(), calendar.getMonth(), calendar.getDay(),
                calendar.getYear(), calendar.getMonth());
        select(day, true);
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            show(day.getYear(), day.getMonth());
            notifyMonthChange();
        } else {
            show(shownYear, shownMonth);
        }
    }

    /** Moves delta months forward (or back when negative). */
    void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day(year, month, 1, year, month));
            }
            return;
        }
        int dayOfMonth = year == curYear && month == curMonth ? curDay : 1;
        select(day(year, month, dayOfMonth, year, month), false);
        show(year, month);
        notifyMonthChange();
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void notifyMonthChange() {
        if (monthChangeListener != null) {
            monthChangeListener.b(shownYear, shownMonth);
        }
    }

    /** Lays out six weeks, Sunday first, around the given month and hands them to the month view. */
    private void show(int year, int month) {
        shownYear = year;
        shownMonth = month;
        GregorianCalendar cursor = new GregorianCalendar(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>(MonthView.ROWS * MonthView.COLUMNS);
        for (int i = 0; i < MonthView.ROWS * MonthView.COLUMNS; i++) {
            days.add(day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH), year, month));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setMonth(days, selected, schemes);
    }

    private Calendar day(int year, int month, int dayOfMonth, int inYear, int inMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        day.setCurrentMonth(year == inYear && month == inMonth);
        day.setCurrentDay(year == curYear && month == curMonth && dayOfMonth == curDay);
        day.setScheme(schemeOf(day));
        return day;
    }

    private String schemeOf(Calendar day) {
        Calendar marked = schemes.get(day.toString());
        return marked == null ? null : marked.getScheme();
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String name = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    name = attrs.getAttributeValue(i);
                }
            }
        }
        if (name != null && !name.isEmpty()) {
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                return (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w(TAG, "cannot use month view " + name + ": " + e);
            }
        }
        return new PlainMonthView(context);
    }

    /** Day numbers, a filled circle behind the selected day and the scheme text under a day. */
    private static final class PlainMonthView extends MonthView {

        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlainMonthView(Context context) {
            super(context);
            selectedPaint.setColor(Color.parseColor("#3D7CFF"));
            schemePaint.setColor(Color.parseColor("#FF5A4E"));
            schemePaint.setTextAlign(Paint.Align.CENTER);
            schemePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                    context.getResources().getDisplayMetrics()));
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            float radius = Math.min(mItemWidth, mItemHeight) / 2f - 2;
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, selectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            String scheme = calendar.getScheme();
            if (scheme != null) {
                canvas.drawText(scheme, x + mItemWidth / 2f, y + mItemHeight - schemePaint.descent(), schemePaint);
            }
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            if (isSelected) {
                mCurMonthTextPaint.setColor(Color.WHITE);
            } else if (calendar.isCurrentMonth()) {
                mCurMonthTextPaint.setColor(Color.parseColor("#333333"));
            } else {
                mCurMonthTextPaint.setColor(Color.parseColor("#BBBBBB"));
            }
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    mCurMonthTextPaint);
        }
    }
}
