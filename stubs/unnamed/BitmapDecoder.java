package unnamed;

import android.content.Context;

// Stand-in for the controller's default artwork loader.
public final class BitmapDecoder implements BitmapLoader {
    public BitmapDecoder(Context context) {
    }
}
