/*
 * Lists where a wallpaper is applied: desktop, lock screen, or both.
 */
package com.ralterix.android.tools.widget.wallpaper

enum class WallpaperType {
    DesktopWallpaper,//设置桌面壁纸
    LockWallpaper,//设置锁屏壁纸
    DesktopAndLockWallpaper,//桌面和锁屏
}
