package unnamed;

import android.content.Context;

// Stand-in for the session's size-bound bitmap loaders: (Context) the base one, kind 9 over another loader.
public final class SizedBitmapLoader implements BitmapLoader {
    /** The longest side the decoder reads. */
    public int maxSize = Integer.MAX_VALUE;

    public SizedBitmapLoader(Context context) {
    }

    public SizedBitmapLoader(BitmapLoader delegate, int size, byte kind) {
    }
}
