package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

// Stand-in for the artwork loader that a controller of a legacy session is given (kind 3): it hands requests on.
public final class BitmapLoaderAdapter implements BitmapLoader {
    private final BitmapLoader loader;
    private final byte kind;

    public BitmapLoaderAdapter(BitmapLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        switch (kind) {
            case 3:
                return loader.loadBitmap(uri);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
