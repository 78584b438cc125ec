package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

// Stand-in for the caching artwork loader: the last request is kept, as the session's wrapper kind 3 does.
public final class CachedBitmapLoader implements BitmapLoader {
    private final BitmapLoader loader;

    public CachedBitmapLoader(BitmapLoader loader) {
        this.loader = new BitmapLoaderWrapper(loader, (byte) 3);
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
