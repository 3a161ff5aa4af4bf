// Stand-in for Tencent GDT's NativeExpressADView (the GDT ad SDK is not served): the view a native express ad is drawn in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The container a native express ad renders into. */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }
}
