package androidx.media3.exoplayer.source;

/** Stand-in for media3's MediaPeriod: a period, and the callback it reports to. */
public interface MediaPeriod {
    interface Callback {
        void onPrepared(MediaPeriod period);

        void onContinueLoadingRequested(MediaPeriod period);
    }
}
