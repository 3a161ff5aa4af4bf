/*
 * Custom View that plots an int series as a line chart over evenly spaced x labels. Callers fill
 * labels, values and yLabels plus the BigDecimal scale fields. onMeasure copies the view size into
 * style, a changed onLayout runs setChartSize to derive baseY, labelY and the paints, and onDraw
 * then draws in two passes. The first pass draws guides and segments, the second labels, value
 * text and dot bitmaps. valueToY turns each value into a y coordinate and returns -1 for missing
 * data, which both passes treat as a gap. Colors, sizes and offsets branch on the host package
 * name.
 */
package com.jallenia.walke.view.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.day.walker.R;
import com.google.gson.internal.c;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class LineChartView extends View implements View.OnTouchListener {


    /**
     * labels sets how many points are drawn, and values is read at the same indexes. A shorter
     * values array throws inside the draw loops, and that is caught and logged per point. A value
     * of -1 marks a gap.
     */
    public String[] labels;
    public int[] values;

    /**
     * Only the length of yLabels is used: onDraw divides labelY by it to get columnWidth, the
     * height of the first value band.
     */
    public String[] yLabels;

    // 遇到无数据(-1)时，是否还需补画前一个点的数值和圆点
    public Boolean labelPending = true;


    /**
     * Rebuilt from style.columnWidth at the start of each onDraw, so valueToY scales with the
     * current band height.
     */
    public BigDecimal columnWidthDecimal;
    /**
     * Upper bound of the first band in valueToY; values below it are scaled linearly across one
     * columnWidth.
     */
    public BigDecimal f1std_15;
    /**
     * Value span mapped onto labelY minus columnWidth for values at or above f1std_15; zero puts
     * every non-negative point on baseY.
     */
    public BigDecimal rangsValue;

    public Drawable drawable_dot;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picks the dot image by the host package name; three package names get a different
        // drawable from the rest.
        if (getContext().getPackageName().equals("com.csch.moneywalk") ||getContext().getPackageName().equals("com.csxm.firewalk")||getContext().getPackageName().equals("com.csch.morewalk")) {
            drawable_dot = getResources().getDrawable(R.drawable.icon_circle_white);
        } else {
            drawable_dot = getResources().getDrawable(R.drawable.circle);
        }
        // Static, so it is decoded only while still null and then shared by every instance.
        if (diagramBitmap == null)
            diagramBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lined_diagram);
        setBackgroundColor(style.backgroundColor);
        setOnTouchListener(this);
    }


    @Override
    public final void onMeasure(int width, int height) {
        // Stores the measured size in style; setChartSize reads it at the next changed layout to
        // derive baseY and chartWidth.
        super.onMeasure(width, height);

        style.height = getMeasuredHeight();
        style.width = getMeasuredWidth();

    }

    public static Bitmap diagramBitmap;

    @Override
    public final void onDraw(Canvas canvas) {
        // Both arrays are needed to derive pointGap and columnWidth, so nothing is drawn until
        // they are set.
        if (labels == null || yLabels == null){
            return;
        }
        // Spacing is chartWidth shared among the labels plus a fixed extra, e.g. chartWidth 700
        // with 7 labels gives 100 plus that extra; integer division drops any remainder. The extra
        // can push later points past chartWidth, and the loops stop once pointGap * i reaches the
        // view width.
        style.pointGap = style.chartWidth / labels.length;
        style.pointGap = style.pointGap + c.dpToPx(getContext(), 10);

        style.columnWidth = style.labelY / yLabels.length;



        columnWidthDecimal = new BigDecimal(style.columnWidth);
        // xn is the x of the first point, set left of leftMargin; every point i sits at xn +
        // pointGap * i.
        int xn = style.leftMargin - c.dpToPx(getContext(), 20);

        // Used as a vertical offset: labels are drawn this far below baseY, sized from the width
        // of a digit.
        float left = style.labelPaint.measureText("0") + c.dpToPx(getContext(), 10);
        if (getContext().getPackageName().equals("com.csch.moneywalk")) {
            left = style.labelPaint.measureText("0") + c.dpToPx(getContext(), 14);
        }

        Rect timeBlockRect = new Rect(xn, style.baseY - style.columnWidth * yLabels.length, style.leftMargin + style.chartWidth, style.labelY);
        for (int i = 0; i < yLabels.length; i++) {
            if (style.columnWidth * i >= style.labelY)
                break;

        }
        // First pass: vertical guides and connecting segments, drawn before the second pass so
        // dots and text stay on top.
        Path timePath = new Path();
        for (int i = 0; i < labels.length; i++) {
            if (style.pointGap * i >= style.width)
                break;
            if (i == 0) {
                canvas.drawLine(xn, style.baseY, xn, style.baseY - style.labelY, style.guidePaint);
            } else {
                canvas.drawLine(xn + style.pointGap * i, style.baseY, xn + style.pointGap * i, style.baseY - style.labelY, style.guidePaint);
            }

            try {
                if (!getContext().getPackageName().equals("com.csch.moneywalk")) {
                    canvas.drawText(labels[i], xn + style.pointGap * i - c.dpToPx(getContext(), 8), style.baseY + left, style.labelPaint);

                }
                timePath.reset();
                int y = valueToY(values[i]);
                // A segment is drawn only when both ends have data; -1 from valueToY marks a gap,
                // so a missing point breaks the line on both sides.
                if (i > 0 && valueToY(values[i - 1]) != -1) {
                    if (y != -1) {
                        if (getContext().getPackageName().equals("com.csch.moneywalk")) {

                            int startX = xn + style.pointGap * (i - 1);
                            int startY = valueToY(values[i - 1]);

                            int endX = xn +  style.pointGap * i;
                            int endY = y;

                            // Draws the segment as two quadratic curves meeting at the midpoint.
                            // Trace: start (0,100) and end (100,60) give center (50,80), first
                            // control (25,100) and second control (75,60), so the curve leaves and
                            // arrives level. For start (0,60) and end (100,100), both controls
                            // take y 80, the midpoint's y.
                            timePath.moveTo(startX, startY);

                            int centerX = (startX + endX) / 2;
                            int centerY = (startY + endY) / 2;

                            int pointX = (centerX + startX) / 2;
                            int pointY = (centerY + startY) / 2;

                            if (centerY > startY) {
                                pointY = pointY - (startY - centerY) / 2;
                            } else {
                                pointY = pointY + (startY - centerY) / 2;
                            }

                            timePath.quadTo(pointX, pointY, centerX, centerY);
                            canvas.drawPath(timePath, style.linePaint);

                            timePath.reset();

                            timePath.moveTo(centerX, centerY);

                            pointX = (centerX + endX) / 2;
                            pointY = (centerY + endY) / 2;

                            if (endY > centerY) {
                                pointY = pointY + (centerY - endY) / 2;
                            } else {
                                pointY = pointY - (centerY - endY) / 2;
                            }

                            timePath.quadTo(pointX, pointY, endX, endY);
                            canvas.drawPath(timePath, style.linePaint);
                        } else {
                            canvas.drawLine(xn + style.pointGap * (i - 1), valueToY(values[i - 1]), xn + style.pointGap * i, y, style.linePaint);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure for one point is logged and the loop moves on to the next point.
                e.printStackTrace();
            }
        }


        // Second pass: x labels, value text and dot bitmaps for each point.
        for (int i = 0; i < labels.length; i++) {
            if (style.pointGap * i >= style.width)
                break;
            try {
                if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                    canvas.drawText(labels[i], xn + style.pointGap * i - c.dpToPx(getContext(), 15), style.baseY + left, style.labelPaint);
                } else {
                    canvas.drawText(labels[i], xn + style.pointGap * i - c.dpToPx(getContext(), 8), style.baseY + left, style.labelPaint);
                }
                int y = valueToY(values[i]);
                // For a gap, the previous point's value and dot are drawn again once, then
                // labelPending stops repeats for the rest of a run of gaps.
                if (values[i] == -1) {
                    // The left side always equals i, so this tests labelPending and that the
                    // previous point has data. With i == 0 the read of values[i - 1] throws and is
                    // swallowed by the catch below.
                    if (i == labels.length - (labels.length - i) && labelPending && values[i - 1] != -1) {
                        y = valueToY(values[i - 1]);
                        String mWeightStr = values[i - 1] + "";
                        // Text width is estimated as the first character's width times the length,
                        // e.g. "123" counts as three times the width of "1"; half of it is
                        // subtracted to center the text over the point.
                        float valueWidth = style.valueTextPaint.measureText(mWeightStr.charAt(0) + "") * mWeightStr.length();
                        canvas.drawText(mWeightStr, xn + style.pointGap * (i - 1) - valueWidth / 2, y - c.dpToPx(getContext(), 5) - (values[i] == 0 ? style.textGap+4 : style.textGap) - c.dpToPx(getContext(), 8), style.valueTextPaint);
                        if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                            // drawToBitmap makes a new bitmap for each dot on every draw.
                            canvas.drawBitmap(drawToBitmap(drawable_dot, c.dpToPx(getContext(), 10), c.dpToPx(getContext(), 10)), xn + (i - 1) * style.pointGap - c.dpToPx(getContext(), 5), y - c.dpToPx(getContext(), 5),
                                    style.dotPaint);
                        } else {
                            canvas.drawBitmap(drawToBitmap(drawable_dot, c.dpToPx(getContext(), 15), c.dpToPx(getContext(), 15)), xn + (i - 1) * style.pointGap - c.dpToPx(getContext(), 10), y - c.dpToPx(getContext(), 8),
                                    style.dotPaint);
                        }
                        labelPending = false;

                    }
                    // Skips the text and dot for the gap itself.
                    continue;
                }

                // A real data point re-arms the gap handling for the next run of -1 values.
                labelPending = true;
                // basePath is built but never drawn. When i == 0, its last corner falls back to
                // baseY.
                Path basePath = new Path();
                basePath.moveTo(xn + style.pointGap * (i - 1), style.baseY);
                basePath.lineTo(xn + style.pointGap * i, style.baseY - 10);
                basePath.lineTo(xn + style.pointGap * i, valueToY(values[i]));
                basePath.lineTo(xn + style.pointGap * (i - 1), i > 0 ? valueToY(values[i - 1]) : style.baseY);
                basePath.close();
                canvas.drawCircle(xn + style.pointGap * i, y, 0, style.dotPaint);
                String tempMWeight = values[i] + "";
                float valueW = style.valueTextPaint.measureText(tempMWeight.charAt(0) + "") * tempMWeight.length();
                canvas.drawText(tempMWeight, xn + style.pointGap * i - valueW / 2, y - c.dpToPx(getContext(), 5) - (values[i] == 0 ? style.textGap+4 : style.textGap) - c.dpToPx(getContext(), 7), style.valueTextPaint);
                if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                    canvas.drawBitmap(drawToBitmap(drawable_dot, c.dpToPx(getContext(), 10), c.dpToPx(getContext(), 10)), xn + i * style.pointGap - c.dpToPx(getContext(), 5), y - c.dpToPx(getContext(), 5),
                            style.dotPaint);
                }
                else {
                    canvas.drawBitmap(drawToBitmap(drawable_dot, c.dpToPx(getContext(), 15), c.dpToPx(getContext(), 15)), xn + i * style.pointGap - c.dpToPx(getContext(), 8), y - c.dpToPx(getContext(), 8),
                            style.dotPaint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Renders the drawable into a new bitmap of the given size. A non-opaque drawable gets
     * ARGB_8888 so transparency is kept, and an opaque one gets the smaller RGB_565.
     */
    public static Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        Bitmap bp = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bp);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bp;
    }

    /**
     * Maps a value to a y coordinate that grows upward from baseY; a negative value returns -1,
     * the no-data sentinel that onDraw checks.
     */
    public final int valueToY(float v) {
        if (v < 0)
            return -1;
        try {
            if (rangsValue.floatValue() == 0 || v == 0)
                return style.baseY;
            // Below f1std_15 the value fills part of one columnWidth band: with f1std_15 15,
            // columnWidth 40 and v 6, 6/15 = 0.4 and 0.4 * 40 = 16, so y is baseY - 16.
            if (v < f1std_15.floatValue()) {
                BigDecimal bigDecimal = new BigDecimal(v);
                return style.baseY - bigDecimal.divide(f1std_15, new MathContext(4, RoundingMode.HALF_EVEN)).multiply(columnWidthDecimal).intValue();
            } else {
                BigDecimal yValue = null;
                BigDecimal value = new BigDecimal(v);
                // At or above f1std_15, the excess is scaled by rangsValue across labelY -
                // columnWidth: with f1std_15 15, rangsValue 100, that height 200 and v 65, 50/100
                // = 0.5 gives 100, so y is baseY - 100. Division keeps 4 significant digits with
                // half-even rounding, and intValue truncates.
                BigDecimal subWeight = value.subtract(f1std_15);
                BigDecimal subValues = subWeight.divide(rangsValue, new MathContext(4, RoundingMode.HALF_EVEN));
                yValue = subValues.multiply(new BigDecimal(style.labelY - style.columnWidth));
                return style.baseY - yValue.intValue();
            }
        } catch (Exception e) {
            return (int) v;
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Paints and baseY are built only on a changed layout, so they stay null until the first
        // such layout.
        if (changed)
            style.setChartSize(getContext(), getResources());
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it passes on to normal View handling.
        return false;
    }

    /**
     * Created during field initialization, which runs right after super() has set the context that
     * ChartStyle's initializers read and before the constructor body uses style.backgroundColor.
     */
    public final ChartStyle style = new ChartStyle();

    public void setDrawableDot(Drawable mdrawable_dot) {
        this.drawable_dot = mdrawable_dot;
    }

    /**
     * Holds the sizes, colors and paints shared by onDraw and valueToY; the outer view reads and
     * overwrites its fields directly.
     */
    public final class ChartStyle {
        public int width;
        public int height;
        public int labelY;
        public int baseY;
        public final int labelOffset = c.dpToPx(getContext(), 15);
        /**
         * Starting value only: onDraw recomputes pointGap and columnWidth on every draw.
         */
        public int pointGap = c.dpToPx(getContext(), 27);
        public final int leftMargin = c.dpToPx(getContext(), 35), bottomMargin = c.dpToPx(getContext(), 25);
        public final int textGap = c.dpToPx(getContext(), 5);


        public final int backgroundColor = getResources().getColor(R.color.transparent),
                axisColor = getResources().getColor(R.color.common_text_gray);
        public int lineColor = getResources().getColor(R.color.c20cf89);

        public int labelColor = getResources().getColor(R.color.c20cf89), dotColor = lineColor;
        public final int scaleColor = getResources().getColor(R.color.common_line_chartview_scal);

        public final int guideColor = getResources().getColor(R.color.common_point_line);
        public Paint axisPaint, labelPaint, linePaint, dotPaint, gridPaint, guidePaint, valueTextPaint;

        public int chartWidth = 0;
        public int columnWidth = c.dpToPx(getContext(), 30);


        void setChartSize(Context context, Resources res) {
            // These overrides must run before the paints below are built, since the paints copy
            // lineColor, labelColor and dotColor.
            if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                lineColor = getResources().getColor(R.color.colorPrimary);
                labelColor = getResources().getColor(R.color.c1f1f1f);
                dotColor = lineColor;
            }
            // baseY is the x-axis line, bottomMargin above the bottom edge, and it needs the
            // height stored by onMeasure.
            baseY = height - bottomMargin;
            this.chartWidth = width - leftMargin - c.dpToPx(context, 20);

            axisPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {
                axisPaint.setColor(Color.WHITE);
            } else {
                axisPaint.setColor(axisColor);
            }
            axisPaint.setAntiAlias(true);
            // Text sizes are given in sp, converted with the display metrics, then truncated to
            // whole pixels.
            axisPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getContext().getResources().getDisplayMetrics()));
            // labelY leaves room above baseY for one line of axis text plus labelOffset; onDraw
            // uses it for the guide height and band sizes.
            labelY = baseY - (int) axisPaint.getTextSize() - labelOffset;

            valueTextPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {
                valueTextPaint.setColor(Color.WHITE);
            } else {
                valueTextPaint.setColor(labelColor);
            }
            valueTextPaint.setAntiAlias(true);
            valueTextPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getContext().getResources().getDisplayMetrics()));

            labelPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk") || getContext().getPackageName().equals("com.csch.morewalk")) {
                labelPaint.setColor(Color.WHITE);
            } else {
                labelPaint.setColor(scaleColor);
            }
            labelPaint.setAntiAlias(true);
            if (getContext().getPackageName().equals("com.csch.moneywalk")) {
                labelPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
            } else {
                labelPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
                Typeface typeface =Typeface.DEFAULT_BOLD;
                labelPaint.setTypeface(typeface);
            }

            linePaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk")) {
                linePaint.setColor(Color.parseColor("#FFAFC6FE"));
            } else if (getContext().getPackageName().equals("com.csch.morewalk")) {
                linePaint.setColor(Color.WHITE);
            } else {
                linePaint.setColor(lineColor);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);

            dotPaint = new Paint();
            if (getContext().getPackageName().equals("com.csxm.firewalk")) {
                dotPaint.setColor(Color.parseColor("#FFAFC6FE"));
            } else if (getContext().getPackageName().equals("com.csch.morewalk")) {
                dotPaint.setColor(Color.WHITE);
            } else {
                dotPaint.setColor(dotColor);
            }
            dotPaint.setStyle(Paint.Style.STROKE);
            dotPaint.setAntiAlias(true);
            dotPaint.setStrokeWidth(10);

            gridPaint = new Paint();
            gridPaint.setColor(scaleColor);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(4);

            guidePaint = new Paint();
            guidePaint.setColor(guideColor);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setAntiAlias(true);
            guidePaint.setStrokeWidth(2);
        }

    }

    /**
     * Does nothing with the formatter; getFormatData returns null whatever was passed here.
     */
    public void setFormatData(DataFormatter dataFormatter) {
    }

    public DataFormatter getFormatData() {
        return null;
    }

    public interface DataFormatter {
    }

}
