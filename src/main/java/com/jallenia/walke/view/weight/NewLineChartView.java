/*
 * Draws a line chart straight onto the canvas. onMeasure records the view size, and a changed
 * onLayout has ChartConfig derive the baseline, plot width, usable height and paints from it.
 * onDraw then spaces grid lines and x labels evenly, maps each value to a y pixel through valueToY
 * and joins neighbouring points. A value of -1 marks a gap: no segment touches it, and the point
 * just before it gets its value label and marker. Without axis labels only a title and subtitle
 * are drawn. All layout numbers live in one ChartConfig read by every drawing method.
 */
package com.jallenia.walke.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.day.walker.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import unnamed.CommonUtils;

/**
 * 新折线图绘制
 */
public class NewLineChartView extends View implements View.OnTouchListener {
    private Drawable pointDrawable;
    private int[] values;
    private String title;
    private String subtitle;
    private String[] xLabels;
    private String[] yLabels;
    private BigDecimal xStep, yRange, plotHeight;
    /**
     * Static, so it is decoded once and then shared by every instance of this view.
     */
    private static  Bitmap gridBitmap;
    /**
     * Set false after a gap's preceding point has been labelled, so a run of consecutive -1 values
     * labels that point only once. It keeps its value from one onDraw call to the next.
     */
    private Boolean labelVisible=true;
    /**
     * Holds all sizes and paints; the paints exist only after the first changed layout.
     */
    private ChartConfig config;

    public NewLineChartView(Context context) {
        this(context, null);
    }

    public NewLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }
    /**
     * 初始化参数
     */
    private void initView() {
        config = new ChartConfig();
        pointDrawable = getResources().getDrawable(R.drawable.circle);
        // The null check means only the first instance created pays for the decode.
        if (gridBitmap == null) {
            gridBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.lined_diagram);
        }
        config.density = getResources().getDisplayMetrics().density;
        setBackgroundColor(config.transparentColor);
        // The listener returns false, so touches are never consumed here.
        setOnTouchListener(this);
    }

    public interface DataFormatter {
    }

    /**
     * 将Drawable绘制成Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // RGB_565 has no alpha channel, so it is chosen only when the drawable reports itself
        // fully opaque.
        Bitmap bitmap =
                Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap size, or the drawable would draw at its own bounds and
        // leave part of the bitmap empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setFormatData(DataFormatter k) {

    }

    public DataFormatter getFormatData() {

        return null;
    }

    /**
     * Converts a data value to a canvas y coordinate measured upward from config.baseline. Values
     * below plotHeight scale against xStep (one row height). Larger values scale the excess over
     * plotHeight against yRange, spread over axisBottom minus one row.
     */
    private int valueToY(float pos) {
        // -1 is a sentinel that onDraw checks before drawing a segment.
        if (pos < 0) {
            return -1;
        }
        try {
            //任一为0时直接返回基线；发生异常时返回原值
            if (yRange.floatValue() == 0 || pos == 0) {
                return config.baseline - 0;
            }
            // For example, plotHeight 50, pos 25 and xStep 100 give a ratio of 0.5, so y =
            // baseline - 50.
            if (pos < plotHeight.floatValue()) {
                BigDecimal value = new BigDecimal(pos);

                // Keeps 4 significant digits. This also stops divide from throwing on a
                // non-terminating quotient such as 1/3.
                MathContext context = new MathContext(4, RoundingMode.HALF_EVEN);
                BigDecimal ratio = value.divide(plotHeight, context);
                return config.baseline - ratio.multiply(xStep).intValue();
            } else {
                // For example, pos 150, plotHeight 50, yRange 200, axisBottom 600 and yStep 100
                // give (100/200) * 500, so y = baseline - 250.
                BigDecimal value = new BigDecimal(pos);
                value = value.subtract(plotHeight);
                MathContext context = new MathContext(4, RoundingMode.HALF_EVEN);
                BigDecimal ratio = value.divide(yRange, context);
                value = new BigDecimal(config.axisBottom - config.yStep);
                return config.baseline - ratio.multiply(value).intValue();
            }


        } catch (Exception e) {
            return (int) pos;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no axis labels, the title and subtitle are drawn stacked 16 dp apart, but only if
        // both are non-empty.
        if (xLabels == null || yLabels == null) {
            if (CommonUtils.isEmpty(title) || CommonUtils.isEmpty(subtitle))
                return;
            canvas.drawText(title,
                    (float) (config.leftMargin - CommonUtils.dp2px(getContext(), 20)),
                    config.labelGap + CommonUtils.dp2px(getContext(), 6),
                    config.titlePaint);

            canvas.drawText(subtitle,
                    (float) (config.leftMargin - CommonUtils.dp2px(getContext(), 18)),
                    config.labelGap + CommonUtils.dp2px(getContext(), 22),
                    config.titlePaint);
            super.onDraw(canvas);
            return;
        }
        int gap = 10;
        // Integer division happens first. For example, plotWidth 600 px, 7 labels and 10 dp = 30
        // px give 85 + 30 = 115 px per column.
        config.xSpacing = (int) (config.plotWidth / xLabels.length + CommonUtils.dp2px(getContext(), 10));
        // One row height per y label; xStep carries it into valueToY.
        config.yStep = config.axisBottom / yLabels.length;
        xStep = new BigDecimal(config.yStep);
        int i, j;
        int left = config.leftMargin - CommonUtils.dp2px(getContext(), 20);
        // x labels sit this far below the baseline: the width of a digit plus 10 dp.
        float tl = config.labelPaint.measureText("0") + CommonUtils.dp2px(getContext(), gap);
        Rect chartRect = new Rect(
                left,
                config.baseline - yLabels.length * config.yStep,
                config.leftMargin + config.plotWidth,
                config.axisBottom);
        for (i = 0; i < yLabels.length && config.yStep * i < config.axisBottom; i++) {
        }

        // Stops at the first column whose offset reaches the view width, so columns past the right
        // edge are skipped. Each column's grid line runs from the baseline up by axisBottom.
        for (i = 0; i < xLabels.length && i * config.xSpacing < config.viewWidth; i++) {
            if (i == 0) {
                canvas.drawLine(
                        (float) (left),
                        config.baseline,
                        (float) (left),
                        config.baseline - config.axisBottom,
                        config.gridPaint);
            } else {
                canvas.drawLine(
                        (float) (i * config.xSpacing + left),
                        config.baseline,
                        (float) (i * config.xSpacing + left),
                        config.baseline - config.axisBottom,
                        config.gridPaint);
            }
//折线画线
            try{
                // Shifted 8 dp left so the text sits roughly centred under its grid line.
                canvas.drawText(
                        xLabels[i],
                        (float) (config.xSpacing * i + left - CommonUtils.dp2px(getContext(), 8)),
                        config.baseline + tl,
                        config.labelPaint);
                int pos = valueToY(values[i]);
                if (i > 0) {
                    // A segment is drawn only when both ends map to real points. A negative value
                    // on either side leaves a break in the line.
                    if (valueToY(values[i - 1]) != -1 && pos != -1) {
                        canvas.drawLine(
                                (float) ((i - 1) * config.xSpacing + left),
                                (float) (valueToY(values[i - 1])),
                                (float) (i * config.xSpacing + left),
                                pos,
                                config.linePaint);
                    }
                }
            }catch (Exception e){
                // A failure at one index, such as values shorter than xLabels, is logged and the
                // loop moves on to the next column.
                e.printStackTrace();
            }

        }
        // Second pass over the same visible columns, adding value labels and point markers on top
        // of the lines.
        for (j = 0; j < xLabels.length; j++) {

            if (j * config.xSpacing >= config.viewWidth) {
                break;
            }
            try {
                float ft;
                canvas.drawText(
                        xLabels[j],
                        (float) (config.xSpacing * j + left - CommonUtils.dp2px(getContext(), 8)),
                        config.baseline + tl,
                        config.labelPaint);
                int pos = valueToY(values[j]);
                // A -1 value gets no marker of its own; at most, its predecessor is labelled.
                if (values[j] == -1) {
                    // The left side reduces to j == j, so only labelVisible decides. At j == 0,
                    // values[j - 1] throws and is caught below.
                    if (j == xLabels.length - (xLabels.length - j) && labelVisible) {
                        int pos1 = valueToY(values[j - 1]);
                        // Approximates half the label width as the first digit's width times the
                        // character count, divided by 2. For example, "128" with a 20 px digit
                        // gives 30 px, so the text starts 30 px left of the point.
                        ft = config.valuePaint.measureText((values[j - 1] + "").charAt(0) + "");
                        ft = ft * (values[j - 1] + "").length() / 2;
                        String label = "" + values[j - 1];
                        canvas.drawText(
                                label,
                                (float) ((j - 1) * config.xSpacing + left - ft),
                                pos1 - CommonUtils.dp2px(getContext(), 5)
                                        - (values[j] == 0 ? config.valueGap + 4 : config.valueGap)
                                        - CommonUtils.dp2px(getContext(), 8),
                                config.valuePaint);
                        // The 15 dp marker bitmap is rebuilt for each marker on every draw.
                        canvas.drawBitmap(
                                drawableToBitmap(
                                        pointDrawable,
                                        CommonUtils.dp2px(getContext(), 15),
                                        CommonUtils.dp2px(getContext(), 15)),
                                (float) ((j - 1) * config.xSpacing + left -
                                        CommonUtils.dp2px(getContext(), 10)),
                                pos1 - CommonUtils.dp2px(getContext(), 8),
                                config.pointPaint);
                        labelVisible = false;
                    }
                    continue;
                }
                // Any real value re-arms labelling for the next gap.
                labelVisible = true;
                Path path = new Path();
                path.moveTo(
                        (float) ((j - 1) * config.xSpacing + left),
                        (float) config.baseline);
                path.lineTo(
                        (float) (j * config.xSpacing + left),
                        (float) (config.baseline - 10));
                path.lineTo(
                        (float) (j * config.xSpacing + left),
                        (float) ( valueToY( values[j] )));
                path.lineTo(
                        (float) ((j - 1) * config.xSpacing + left),
                        (float) ( valueToY( values[Math.max(j - 1, 0)])));
                path.close();

                canvas.drawCircle(
                        (float) (j * config.xSpacing + left),
                        pos,
                        0,
                        config.pointPaint);
                ft = config.valuePaint.measureText((values[j] + "").charAt(0) + "");

                ft = ft * (values[j] + "").length() / 2;
                String label = "" + values[j];
                // Lifts the text above the point by 5 dp plus valueGap plus 7 dp. A value of 0
                // gets 4 px more, since it sits on the baseline.
                canvas.drawText(
                        label,
                        (float) (j * config.xSpacing + left - ft),
                        pos - CommonUtils.dp2px(getContext(), 5)
                                - (values[j] == 0 ? config.valueGap + 4 : config.valueGap)
                                - CommonUtils.dp2px(getContext(), 7),
                        config.valuePaint);
                // Offset 8 dp left and up, so the 15 dp marker is roughly centred on the point.
                canvas.drawBitmap(drawableToBitmap(pointDrawable, CommonUtils.dp2px(getContext(), 15),
                                CommonUtils.dp2px(getContext(), 15)),
                        (float) (j * config.xSpacing + left - CommonUtils.dp2px(getContext(), 8)),
                        pos - CommonUtils.dp2px(getContext(), 8),
                        config.pointPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Drawn at y = labelGap, above the top of the grid.
        if(!CommonUtils.isEmpty(title))
            canvas.drawText(title,
                    (float) (config.leftMargin - CommonUtils.dp2px(getContext(), 20)),
                    config.labelGap,
                    config.titlePaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout is recomputed only when size or position changed, using the size onMeasure stored
        // just before.
        if (changed) {
            config.computeLayout();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for computeLayout and for the column cutoff in onDraw.
        config.viewHeight = getMeasuredHeight();
        config.viewWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * An inner class, so its field initializers can call the view's getContext() and
     * getResources(). All dp defaults are converted to pixels once, at construction.
     */
    private class ChartConfig {
        public Paint linePaint;
        public Paint pointPaint;
        public Paint labelPaint;
        public Paint valuePaint;
        public Paint titlePaint;
        public Paint gridPaint;
        public Paint ringPaint;
        public int xSpacing = CommonUtils.dp2px(getContext(), 27);
        public int yStep = CommonUtils.dp2px(getContext(), 30);
        public int plotWidth;
        public int bottomMargin = CommonUtils.dp2px(getContext(), 25);
        public int axisBottom;
        public int labelGap = CommonUtils.dp2px(getContext(), 15);
        public int baseline;
        public int viewWidth;
        public int viewHeight;
        public float density;
        public int leftMargin = CommonUtils.dp2px(getContext(), 35);
        public int valueGap = CommonUtils.dp2px(getContext(), 5);
        public int transparentColor = getResources().getColor(R.color
                .transparent);
        public int titleColor = getResources().getColor(com.jallenia.tools.R.color
                .common_text_gray);
        public int lineColor = getResources().getColor(com.jallenia.ad.R.color
                .white);
        public int valueColor = getResources().getColor(com.jallenia.ad.R.color
                .black);
        public int pointColor = lineColor;
        public int labelColor = getResources().getColor(com.jallenia.ad.R.color
                .white);
        public int gridColor = getResources().getColor(R.color
                .common_point_line);

        private ChartConfig() {

        }

        /**
         * 计算布局并创建画笔
         */
        public void computeLayout() {
            // For example, viewHeight 900 px at density 3 with bottomMargin 75 px gives baseline
            // 825.
            baseline =
                    viewHeight - bottomMargin;//横轴基线
            // Leaves 20 dp on the right after the left margin.
            plotWidth =
                    viewWidth - leftMargin -
                            CommonUtils.dp2px(getContext(), 20) ;
            //画总标题
            titlePaint = new Paint();
            titlePaint.setColor(titleColor);
            titlePaint.setAntiAlias(true);
            // This text size also sets axisBottom. With 45 px text and a 45 px labelGap,
            // axisBottom is 825 - 90 = 735, so grid lines reach up to y = 90.
            titlePaint.setTextSize(CommonUtils.sp2px(getContext(), 15));
            //取标题的高度
            axisBottom = baseline - (int) titlePaint.getTextSize() - labelGap;
//画数值
            valuePaint = new Paint();
            valuePaint.setColor(valueColor);
            valuePaint.setAntiAlias(true);
            valuePaint.setTextSize(CommonUtils.sp2px(getContext(), 13));
//画横轴标签
            labelPaint = new Paint();
            labelPaint.setColor(labelColor);
            labelPaint.setAntiAlias(true);
            labelPaint.setTextSize(CommonUtils.sp2px(getContext(), 10));
            labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
//画折线
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);
            // Stroke widths here are raw pixels, not dp, so lines look thinner on denser screens.
            linePaint.setStrokeWidth(5);
//画数据点
            pointPaint = new Paint();
            pointPaint.setColor( pointColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setAntiAlias(true);
            pointPaint.setStrokeWidth(10);
            ringPaint = new Paint();
            ringPaint.setColor(labelColor);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(4);
//画竖直网格线
            gridPaint = new Paint();
            gridPaint.setColor(gridColor);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(2);
        }
    }
}
