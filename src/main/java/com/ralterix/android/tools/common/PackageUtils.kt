/*
 * Tells which packaged build of the app is running by comparing the Context's package name with
 * fixed package identifiers, one boolean check per identifier. The checks do not depend on each
 * other, so callers test whichever ones they need to vary behaviour per build. Each check is an
 * exact, case-sensitive string equality. A package name with an added suffix, such as a debug
 * build's application id, matches none of them.
 */
package com.ralterix.android.tools.common

import android.content.Context

object PackageUtils {
    /** 判断当前应用的包名是否为 com.jallenia.wallpaper */
    fun isWallpaper(context:Context):Boolean{
        // Context.packageName gives the package of the running app, so for a given install every
        // check returns the same result on every call.
        return context.packageName == "com.jallenia.wallpaper"
    }

    /** 判断当前应用的包名是否为 com.cssf.prettywallpaper */
    fun isPrettyWallpaper(context:Context):Boolean{
        return context.packageName ==  "com.cssf.prettywallpaper"
    }

    /** 判断当前应用的包名是否为 com.cssh.selectedwallpaper */
    fun isSelectedWallpaper(context:Context):Boolean{
        return context.packageName ==  "com.cssh.selectedwallpaper"
    }

    /** 判断当前应用的包名是否为 com.cssg.phonewallpaper */
    fun isPhonewallpaper(context:Context):Boolean{
        return context.packageName ==  "com.cssg.phonewallpaper"
    }

    /** 判断当前应用的包名是否为 com.csxm.muchwallpaper */
    fun isMuchwallpaper(context:Context):Boolean{
        return context.packageName ==  "com.csxm.muchwallpaper"
    }

    /** 判断当前应用的包名是否为 com.csxc.mobilewallpaper */
    fun isMobileWallpaper(context:Context):Boolean{
        return context.packageName ==  "com.csxc.mobilewallpaper"
    }

    /** 判断当前应用的包名是否为 com.csxx.freewallpaper */
    fun isFreewallpaper(context:Context):Boolean{
        return context.packageName ==  "com.csxx.freewallpaper"
    }
    /** 判断当前应用的包名是否为 com.csxh.themewallpaper */
    fun isThemeWallpaper(context:Context):Boolean{
        return context.packageName ==  "com.csxh.themewallpaper"
    }
    /** 判断当前应用的包名是否为 com.bjsk.beautifulwallpaper */
    fun isBeautifulwallpaper(context:Context):Boolean{
        return context.packageName ==  "com.bjsk.beautifulwallpaper"
    }

    /** 判断当前应用的包名是否为 com.csxa.desktopwallpaper */
    fun isDesktopwallpaper(context:Context):Boolean{
        return context.packageName ==  "com.csxa.desktopwallpaper"
    }
}
