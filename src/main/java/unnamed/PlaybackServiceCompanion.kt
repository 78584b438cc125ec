package unnamed

/** PlaybackService's companion: how often the position of a playing item is stored. */
class PlaybackServiceCompanion {
    // A process killed while playing loses at most this much of the position.
    @JvmField val savePositionIntervalMs = 15_000L
}
