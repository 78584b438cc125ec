package unnamed;

// Stand-in for the artwork loader that a controller of a legacy session is given (kind 3).
public final class BitmapLoaderAdapter implements BitmapLoader {
    public BitmapLoaderAdapter(BitmapLoader loader, byte kind) {
    }
}
