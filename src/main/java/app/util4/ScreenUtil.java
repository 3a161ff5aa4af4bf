/*
 * Reports the full physical display size in pixels through Display.getRealSize on the
 * WindowManager obtained from h.a(). Each method returns -1 when no WindowManager is available.
 */
package app.util4;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * @description 屏幕相关信息
 */

public final class ScreenUtil {
    /**
     * 获取当前设备的屏幕高度
     *
     * @return 高度
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) com.didichuxing.doraemonkit.util.h.a().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            //未获取到WindowManager
            return -1;
        }
        Point point = new Point();
        // getRealSize includes the system decoration areas that getSize would subtract, so the
        // result is the whole panel size.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取当前设备的屏幕宽度
     *
     * @return 宽度
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) com.didichuxing.doraemonkit.util.h.a().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            //未获取到WindowManager
            return -1;
        }
        Point point = new Point();
        // Same lookup as the height method, reading the x coordinate instead.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
