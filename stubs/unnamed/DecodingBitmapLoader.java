package unnamed;

// Stand-in for the session's background bitmap loader.
public final class DecodingBitmapLoader implements BitmapLoader {
    public DecodingBitmapLoader(BitmapLoader base) {
    }
}
