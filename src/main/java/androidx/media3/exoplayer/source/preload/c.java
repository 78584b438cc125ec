/*
 * A Condition over a single PreloadStatus that captures no status and uses a selector byte to pick
 * one of two PreloadMediaSourceControl helpers.
 */
package androidx.media3.exoplayer.source.preload;

import unnamed.Condition;

public final class c implements Condition {
    public final byte j;

    public c(byte b) {
        this.j = b;
    }

    @Override // unnamed.Condition
    public final boolean apply(Object obj) {
        byte b = this.j;
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        // Only 0 selects g, and every other value, such as 1 or 7, selects a.
        switch (b) {
            case 0:
                return DefaultPreloadManager.PreloadMediaSourceControl.g(preloadStatus);
            default:
                return DefaultPreloadManager.PreloadMediaSourceControl.a(preloadStatus);
        }
    }
}
