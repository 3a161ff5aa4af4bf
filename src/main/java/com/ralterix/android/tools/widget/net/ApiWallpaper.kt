package com.ralterix.android.tools.widget.net

/**
 * The wallpaper, meme and video list service, built on first use.
 */
fun getApiWallpaper(): ApiWallpaperService = apiWallpaper
