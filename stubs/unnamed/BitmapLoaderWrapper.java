package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

// Stand-in for the session's bitmap loader wrappers: kind 26 bounds bitmaps by display-derived sizes, kind 3 keeps the last request.
public final class BitmapLoaderWrapper implements BitmapLoader {
    private final BitmapLoader loader;
    private final ImmutableIntList sizes;
    private final int kind;
    private Uri lastUri;
    private CompletableFuture<Bitmap> last;

    public BitmapLoaderWrapper(BitmapLoader loader, ImmutableIntList sizes, byte kind) {
        this.loader = loader;
        this.sizes = sizes;
        this.kind = kind;
    }

    public BitmapLoaderWrapper(BitmapLoader loader, byte kind) {
        this(loader, null, kind);
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        switch (kind) {
            case 26: {
                int size = 0;
                for (int i = 0; i < sizes.size; i++) size = Math.max(size, sizes.elements[i]);
                int limit = size;
                return loader.loadBitmap(uri).thenApply(bitmap -> SizedBitmapLoader.scale(bitmap, limit));
            }
            case 3:
                // The notification asks for the same artwork on every update.
                synchronized (this) {
                    if (last == null || !uri.equals(lastUri)) {
                        lastUri = uri;
                        last = loader.loadBitmap(uri);
                    }
                    return last;
                }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
