package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the session's background bitmap loader: the base loader's reading and decoding run off the calling thread.
public final class DecodingBitmapLoader implements BitmapLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "bitmap-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final BitmapLoader base;

    public DecodingBitmapLoader(BitmapLoader base) {
        this.base = base;
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        return CompletableFuture.supplyAsync(() -> base.loadBitmap(uri), EXECUTOR).thenCompose(f -> f);
    }
}
