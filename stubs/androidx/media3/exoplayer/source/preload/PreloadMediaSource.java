package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;

/** Stand-in for media3's PreloadMediaSource: only its period callback. */
public final class PreloadMediaSource {
    private PreloadMediaSource() {
    }

    /** Hands a preload period's calls, posted to the preload thread, on to the source's callback. */
    public static final class PreloadMediaPeriodCallback {
        public final MediaPeriod.Callback callback;

        public PreloadMediaPeriodCallback(MediaPeriod.Callback callback) {
            this.callback = callback;
        }

        public static void c(PreloadMediaPeriodCallback periodCallback, MediaPeriod period) {
            periodCallback.callback.onPrepared(period);
        }

        public static void a(PreloadMediaPeriodCallback periodCallback, MediaPeriod period) {
            periodCallback.callback.onContinueLoadingRequested(period);
        }
    }
}
