// Stand-in for WheelView's WheelView (com.wx.wheelview, not served): a vertical picker.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * Shows five rows of a list and picks the one in the middle. The list scrolls; when it stops it
 * settles with a row in the middle, which becomes the current position, and the listener is told.
 * Tapping a row picks it too. In loop mode the list repeats without end. The TextViews of the rows
 * take the style's colours and sizes; the Holo skin paints the style's background colour and two
 * lines around the middle row.
 */
public class WheelView<T> extends FrameLayout {

    private static final int ROWS = 5;
    private static final int HALF = ROWS / 2;
    private static final int LOOP_REPEATS = 1000;

    /** The look of the wheel. */
    public enum h {
        /** Rows only. */
        None,
        /** The style's background colour and lines around the middle row. */
        Holo
    }

    /** Colours and text sizes of a wheel; the field names are the compiled ones callers use. */
    public static class i_2 {
        /** Background colour under the Holo skin. */
        public int a = Color.TRANSPARENT;
        /** Text colour of the rows off the middle. */
        public int b = Color.parseColor("#999999");
        /** Text colour of the middle row. */
        public int c = Color.parseColor("#333333");
        /** Text size of the rows off the middle, in sp. */
        public int d = 14;
        /** Text size of the middle row, in sp. */
        public int e = 16;
    }

    /** Told the position and item the wheel settled on. */
    public interface g<T> {
        void onItemSelected(int position, T t);
    }

    private final ListView listView;
    private final RowAdapter rows = new RowAdapter();
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private BaseWheelAdapter<T> adapter;
    private boolean loop;
    private h skin = h.None;
    private i_2 style = new i_2();
    private g<T> listener;
    private int current;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rows.notifyDataSetChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        linePaint.setColor(0x33000000);
        linePaint.setStrokeWidth(Math.max(1f, density));
        setWillNotDraw(false);
        // The rows live in an inner ListView. The library's WheelView is itself a ListView, so
        // ListView methods called on this stub's wheel are not available.
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setVerticalScrollBarEnabled(false);
        listView.setOverScrollMode(OVER_SCROLL_NEVER);
        listView.setAdapter(rows);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int index = rows.dataIndex(position);
            if (index >= 0) {
                moveTo(index, true);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> wheelAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = wheelAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        moveTo(0, false);
    }

    /** Gives the wheel its items and moves to the first one. Needs an adapter. */
    public void setWheelData(List<T> list) {
        if (adapter == null) {
            throw new IllegalStateException("setWheelAdapter must be called before setWheelData");
        }
        adapter.setData(list);
        moveTo(0, false);
    }

    /** Moves to the item at position without telling the listener. */
    public void setSelection(int position) {
        moveTo(position, false);
    }

    /** Makes the list repeat without end, or not. */
    public void setLoop(boolean loop) {
        this.loop = loop;
        moveTo(current, false);
    }

    public void setSkin(h skin) {
        this.skin = skin == null ? h.None : skin;
        invalidate();
    }

    public void setStyle(i_2 style) {
        this.style = style == null ? new i_2() : style;
        rows.notifyDataSetChanged();
        invalidate();
    }

    public void setOnWheelItemSelectedListener(g<T> listener) {
        this.listener = listener;
    }

    /** The position of the item in the middle row. */
    public int getCurrentPosition() {
        return current;
    }

    private int size() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Puts the item at index in the middle row. */
    private void moveTo(int index, boolean notify) {
        int size = size();
        current = size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
        rows.notifyDataSetChanged();
        if (size > 0) {
            int first = loop ? size * (LOOP_REPEATS / 2) + current - HALF : current;
            listView.setSelectionFromTop(first, 0);
            if (notify && listener != null) {
                listener.onItemSelected(current, adapter.getItem(current));
            }
        }
    }

    /** After scrolling, snaps the nearest row to the middle and makes it current. */
    private void settle() {
        if (size() == 0 || listView.getChildCount() == 0) {
            return;
        }
        int first = listView.getFirstVisiblePosition();
        View top = listView.getChildAt(0);
        if (-top.getTop() > top.getHeight() / 2) {
            first++;
        }
        int index = rows.dataIndex(first + HALF);
        if (index < 0) {
            index = size() - 1;
        }
        boolean changed = index != current;
        if (loop) {
            listView.setSelectionFromTop(first, 0);
            current = index;
            rows.notifyDataSetChanged();
            if (changed && listener != null) {
                listener.onItemSelected(current, adapter.getItem(current));
            }
        } else {
            moveTo(index, changed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (skin == h.Holo) {
            canvas.drawColor(style.a);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == h.Holo) {
            float top = itemHeight * HALF;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }

    /** Applies the style to every TextView in a row. */
    private void applyStyle(View view, boolean middle) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(middle ? style.c : style.b);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, middle ? style.e : style.d);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i), middle);
            }
        }
    }

    /** The list's rows: the items, with blank rows above and below unless looping. */
    private final class RowAdapter extends BaseAdapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_BLANK = 1;

        /** The item index shown at a row, or -1 for a blank row. */
        int dataIndex(int position) {
            int size = size();
            if (size == 0) {
                return -1;
            }
            if (loop) {
                return position % size;
            }
            int index = position - HALF;
            return index >= 0 && index < size ? index : -1;
        }

        @Override
        public int getCount() {
            int size = size();
            if (size == 0) {
                return 0;
            }
            return loop ? size * LOOP_REPEATS : size + 2 * HALF;
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : adapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return dataIndex(position) < 0 ? TYPE_BLANK : TYPE_ITEM;
        }

        @Override
        public boolean isEnabled(int position) {
            return dataIndex(position) >= 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = dataIndex(position);
            View view;
            if (index < 0) {
                view = convertView != null ? convertView : new View(parent.getContext());
            } else {
                view = adapter.getView(index, convertView, parent);
                applyStyle(view, index == current);
            }
            view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            return view;
        }
    }
}
