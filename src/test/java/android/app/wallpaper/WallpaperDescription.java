// Stands in for the API 36 class android.app.wallpaper.WallpaperDescription, absent from the SDK 35 android-all jar.
package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class in a method signature, so under SDK 35
 * WallpaperManager cannot be shadowed (NoClassDefFoundError) without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
