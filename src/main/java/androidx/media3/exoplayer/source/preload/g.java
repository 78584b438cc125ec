/*
 * A Receiver that passes a captured IOException and DownloadCallback, together with the Listener
 * it receives, to one of two DownloadCallback helpers chosen by a selector byte.
 */
package androidx.media3.exoplayer.source.preload;

import java.io.IOException;

import unnamed.Receiver;

public final class g implements Receiver {
    public final byte j;
    public final PreCacheHelper.DownloadCallback k;
    public final IOException l;

    public g(PreCacheHelper.DownloadCallback downloadCallback, IOException iOException, byte b) {
        this.j = b;
        this.k = downloadCallback;
        this.l = iOException;
    }

    @Override // unnamed.Receiver
    public final void accept(Object obj) {
        byte b = this.j;
        IOException iOException = this.l;
        PreCacheHelper.DownloadCallback downloadCallback = this.k;
        // Only 0 selects e, and every other value selects d. Both helpers get the callback, then
        // the exception, then the listener. The received object is cast to Listener, so any other
        // type throws.
        switch (b) {
            case 0:
                PreCacheHelper.DownloadCallback.e(downloadCallback, iOException, (PreCacheHelper.Listener) obj);
                return;
            default:
                PreCacheHelper.DownloadCallback.d(downloadCallback, iOException, (PreCacheHelper.Listener) obj);
                return;
        }
    }
}
