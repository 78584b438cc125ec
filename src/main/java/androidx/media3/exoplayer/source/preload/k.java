/*
 * A Runnable that defers a call to one of two static PreloadMediaPeriodCallback helpers. It
 * captures the callback and the MediaPeriod, so the call can run later as a task.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;

public final class k implements Runnable {
    public final byte j;
    public final PreloadMediaSource.PreloadMediaPeriodCallback k;
    public final MediaPeriod l;

    public k(PreloadMediaSource.PreloadMediaPeriodCallback preloadMediaPeriodCallback, MediaPeriod mediaPeriod, byte b) {
        this.j = b;
        this.k = preloadMediaPeriodCallback;
        this.l = mediaPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.j;
        MediaPeriod mediaPeriod = this.l;
        PreloadMediaSource.PreloadMediaPeriodCallback preloadMediaPeriodCallback = this.k;
        // Only 0 selects c, and every other value, including 1, selects a. Both helpers take the
        // captured callback first and the captured period second.
        switch (b) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.c(preloadMediaPeriodCallback, mediaPeriod);
                return;
            default:
                PreloadMediaSource.PreloadMediaPeriodCallback.a(preloadMediaPeriodCallback, mediaPeriod);
                return;
        }
    }
}
