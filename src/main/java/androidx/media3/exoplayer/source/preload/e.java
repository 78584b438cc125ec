/*
 * A Receiver that takes a PreCacheHelper.Listener and passes it, with a captured DownloadCallback
 * and a captured object, to one of two DownloadCallback helpers chosen by a selector byte.
 */
package androidx.media3.exoplayer.source.preload;

import unnamed.DownloadEvent;
import unnamed.Receiver;

public final class e implements Receiver {
    public final byte j;
    public final PreCacheHelper.DownloadCallback k;
    /**
     * For selector 0 this holds a DownloadEvent, and for any other value a Task. A mismatch throws
     * ClassCastException in accept.
     */
    public final Object l;

    public e(PreCacheHelper.DownloadCallback downloadCallback, Object obj, byte b) {
        this.j = b;
        this.k = downloadCallback;
        this.l = obj;
    }

    @Override // unnamed.Receiver
    public final void accept(Object obj) {
        byte b = this.j;
        Object obj2 = this.l;
        PreCacheHelper.DownloadCallback downloadCallback = this.k;
        // Only 0 picks helper a, and every other selector value picks h. The received object is
        // always cast to Listener.
        switch (b) {
            case 0:
                PreCacheHelper.DownloadCallback.a(downloadCallback, (DownloadEvent) obj2, (PreCacheHelper.Listener) obj);
                return;
            default:
                PreCacheHelper.DownloadCallback.h(downloadCallback, (PreCacheHelper.Task) obj2, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}
