/*
 * A Runnable that calls one of two static ReleasableExecutorSupplier helpers on a captured
 * supplier.
 */
package androidx.media3.exoplayer.source.preload;

public final class i implements Runnable {
    public final byte j;
    public final PreCacheHelper.ReleasableExecutorSupplier k;

    public i(PreCacheHelper.ReleasableExecutorSupplier releasableExecutorSupplier, byte b) {
        this.j = b;
        this.k = releasableExecutorSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector decides the helper: 0 calls b, and any other value, such as 1, calls a.
        switch (this.j) {
            case 0:
                PreCacheHelper.ReleasableExecutorSupplier.b(this.k);
                return;
            default:
                PreCacheHelper.ReleasableExecutorSupplier.a(this.k);
                return;
        }
    }
}
