package androidx.media3.exoplayer.analytics;

/** Stand-in for media3's DefaultAnalyticsCollector: the four boolean events that AnalyticsEventInvoker sends. */
public final class DefaultAnalyticsCollector {
    private DefaultAnalyticsCollector() {
    }

    /**
     * This calls only onIsLoadingChanged, while media3's collector also calls the deprecated
     * onLoadingChanged for this event.
     */
    public static void F(AnalyticsListener.EventTime eventTime, boolean isLoading, AnalyticsListener listener) {
        listener.onIsLoadingChanged(eventTime, isLoading);
    }

    public static void M(AnalyticsListener.EventTime eventTime, boolean isPlaying, AnalyticsListener listener) {
        listener.onIsPlayingChanged(eventTime, isPlaying);
    }

    public static void t0(AnalyticsListener.EventTime eventTime, boolean enabled, AnalyticsListener listener) {
        listener.onSkipSilenceEnabledChanged(eventTime, enabled);
    }

    public static void U(AnalyticsListener.EventTime eventTime, boolean enabled, AnalyticsListener listener) {
        listener.onShuffleModeChanged(eventTime, enabled);
    }
}
