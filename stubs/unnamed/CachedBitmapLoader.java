package unnamed;

// Stand-in for the caching artwork loader.
public final class CachedBitmapLoader implements BitmapLoader {
    public CachedBitmapLoader(BitmapLoader loader) {
    }
}
