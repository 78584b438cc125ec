package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

// Stand-in for the session's size-bound bitmap loaders: (Context) decodes a file or URI itself; kind 9 scales another loader's bitmaps.
public final class SizedBitmapLoader implements BitmapLoader {
    private final Context context;
    private final BitmapLoader delegate;
    private final int size;
    private final int kind;
    /** The longest side the decoder reads; a larger image is subsampled by powers of two. */
    public int maxSize = Integer.MAX_VALUE;

    public SizedBitmapLoader(Context context) {
        this.context = context;
        this.delegate = null;
        this.size = 0;
        this.kind = -1;
    }

    public SizedBitmapLoader(BitmapLoader delegate, int size, byte kind) {
        this.context = null;
        this.delegate = delegate;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public CompletableFuture<Bitmap> loadBitmap(Uri uri) {
        switch (kind) {
            case -1:
                try {
                    return CompletableFuture.completedFuture(decode(uri));
                } catch (IOException e) {
                    return CompletableFuture.failedFuture(e);
                }
            case 9:
                return delegate.loadBitmap(uri).thenApply(bitmap -> scale(bitmap, size));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
        }
        try (InputStream in = open(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("not an image: " + uri);
            return bitmap;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(uri.getPath());
        if (scheme.startsWith("http")) return new URL(uri.toString()).openStream();
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    /** Scales a bitmap down, keeping its aspect, so that its longer side is at most size. */
    static Bitmap scale(Bitmap bitmap, int size) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= size) return bitmap;
        float factor = size / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)), Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }
}
