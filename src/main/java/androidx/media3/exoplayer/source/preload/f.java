/*
 * A Runnable that calls one of three static DownloadCallback helpers with a captured callback and
 * a captured object, and the selector byte decides the object's expected type.
 */
package androidx.media3.exoplayer.source.preload;

import unnamed.Receiver;

public final class f implements Runnable {
    public final byte j;
    public final PreCacheHelper.DownloadCallback k;
    /**
     * For selectors 0 and 1 this holds a Task, and for any other value a Receiver. If the type
     * does not match the selector, run throws ClassCastException.
     */
    public final Object l;

    public f(PreCacheHelper.DownloadCallback downloadCallback, Object obj, byte b) {
        this.j = b;
        this.k = downloadCallback;
        this.l = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.j;
        Object obj = this.l;
        PreCacheHelper.DownloadCallback downloadCallback = this.k;
        // Selector 0 calls f and 1 calls c, both with a Task. Any other value, such as 2, calls b
        // with a Receiver.
        switch (b) {
            case 0:
                PreCacheHelper.DownloadCallback.f(downloadCallback, (PreCacheHelper.Task) obj);
                return;
            case 1:
                PreCacheHelper.DownloadCallback.c(downloadCallback, (PreCacheHelper.Task) obj);
                return;
            default:
                PreCacheHelper.DownloadCallback.b(downloadCallback, (Receiver) obj);
                return;
        }
    }
}
