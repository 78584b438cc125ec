/*
 * A Condition that tests a PreloadStatus by passing it, with a status captured at construction, to
 * one of seven static helpers chosen by a selector byte.
 */
package androidx.media3.exoplayer.source.preload;

import unnamed.Condition;

public final class b implements Condition {
    public final byte j;
    public final DefaultPreloadManager.PreloadStatus k;

    public b(DefaultPreloadManager.PreloadStatus preloadStatus, byte b) {
        this.j = b;
        this.k = preloadStatus;
    }

    @Override // unnamed.Condition
    public final boolean apply(Object obj) {
        byte b = this.j;
        DefaultPreloadManager.PreloadStatus preloadStatus2 = this.k;
        // The cast throws ClassCastException if apply receives an object that is not a
        // PreloadStatus, while null passes through to the helper.
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        // Selectors 0 to 2 go to PreCacheHelperListener helpers and 3 to 5 to
        // PreloadMediaSourceControl helpers. Any other value, such as 6 or -1, falls to the
        // default branch. Each call passes the captured status first and the tested one second.
        switch (b) {
            case 0:
                return DefaultPreloadManager.PreCacheHelperListener.c(preloadStatus2, preloadStatus);
            case 1:
                return DefaultPreloadManager.PreCacheHelperListener.a(preloadStatus2, preloadStatus);
            case 2:
                return DefaultPreloadManager.PreCacheHelperListener.b(preloadStatus2, preloadStatus);
            case 3:
                return DefaultPreloadManager.PreloadMediaSourceControl.c(preloadStatus2, preloadStatus);
            case 4:
                return DefaultPreloadManager.PreloadMediaSourceControl.d(preloadStatus2, preloadStatus);
            case 5:
                return DefaultPreloadManager.PreloadMediaSourceControl.b(preloadStatus2, preloadStatus);
            default:
                return DefaultPreloadManager.PreloadMediaSourceControl.f(preloadStatus2, preloadStatus);
        }
    }
}
