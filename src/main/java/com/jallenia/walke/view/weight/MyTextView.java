/*
 * Single-line marquee TextView that reports itself as focused, so the text scrolls without real
 * focus. mNum holds the repeat count, default -1.
 */
package com.jallenia.walke.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public int mNum = -1; // 设置跑马灯循环次数, -1为无限循环

    /**
     * Keeps mNum in step with the repeat limit actually applied.
     */
    public void setMarqueeNum(int num) {
        mNum = num;
        setMarqueeRepeatLimit(num);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //无限循环
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(mNum);

        //设置单行显示
        setSingleLine(true);
    }

    /**
     * 是否获取焦点
     *
     * @return boolean
     */
    @Override
    public final boolean isFocused() {
        // TextView默认不获取焦点，需要重写返回true，不然不会滚动
        return true;
    }
}
