package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

// Stand-in for the controller's default artwork loader: decodes off the calling thread, as the session's loader does.
public final class BitmapDecoder implements BitmapLoader {
    private final BitmapLoader loader;

    public BitmapDecoder(Context context) {
        this.loader = new DecodingBitmapLoader(new SizedBitmapLoader(context));
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
