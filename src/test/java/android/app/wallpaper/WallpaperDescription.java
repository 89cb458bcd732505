package android.app.wallpaper;

// Host fix: Robolectric 4.18.1's WallpaperManager shadow names this API 36 type in its method
// signatures, and the API 35 runtime lacks it, so WallpaperManager fails to load without it.
public final class WallpaperDescription {
}
