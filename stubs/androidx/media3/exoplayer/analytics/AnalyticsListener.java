package androidx.media3.exoplayer.analytics;

/** Stand-in for media3's AnalyticsListener: the boolean events that the collector hands on. */
public interface AnalyticsListener {
    /** When an event happened; no caller reads into it. */
    final class EventTime {
    }

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    }

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
    }

    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
    }
}
