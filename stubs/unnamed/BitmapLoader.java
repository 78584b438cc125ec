package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

// Stand-in for the media session's artwork loader.
public interface BitmapLoader {
    CompletableFuture<Bitmap> loadBitmap(Uri uri);
}
