package unnamed;

// Stand-in for the session's bitmap loader wrappers (kinds 26 and 3).
public final class BitmapLoaderWrapper implements BitmapLoader {
    public BitmapLoaderWrapper(BitmapLoader loader, ImmutableIntList sizes, byte kind) {
    }

    public BitmapLoaderWrapper(BitmapLoader loader, byte kind) {
    }
}
