/*
 * Builds one shared ApiWallpaperService from RetrofitFactory on first access; by lazy synchronizes
 * this, so it is created once.
 */
package com.ralterix.android.tools.widget.net

import com.ralterix.android.tools.network.RetrofitFactory

val apiWallpaper: ApiWallpaperService by lazy {
    RetrofitFactory.getInstance().create(
        "https://wallpaper-api.example/",
        ApiWallpaperService::class.java
    )
}
