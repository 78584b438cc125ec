package unnamed;

// Stand-in for the media player's event listener; every event has an empty default.
public interface PlayerListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    /** The current item changed (set, or the next followed); null when the player was emptied. */
    default void onMediaItemTransition(MediaItem item) {
    }

    default void onPlaybackSpeedChanged(float speed) {
    }

    /** The item played to its end; the player stays on it until it is told what follows. */
    default void onPlaybackEnded(MediaItem item) {
    }
}
