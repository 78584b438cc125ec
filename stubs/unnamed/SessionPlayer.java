package unnamed;

// Stand-in for the media session's player interface, as the session, the service and an in-process controller use it.
public interface SessionPlayer {
    MediaItem getCurrentMediaItem();

    long getCurrentPosition();

    /** The media item's duration in ms; 0 when unknown. */
    long getDuration();

    boolean getPlayWhenReady();

    /** True while playWhenReady holds, an item is prepared and it has not ended. */
    boolean isPlaying();

    int getMediaItemCount();

    /** The item becomes the player's only one, current at startPositionMs. */
    void setMediaItem(MediaItem item, long startPositionMs);

    void prepare();

    void play();

    void pause();

    void setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    /** Signals that the current item played to its end (the engine's part: it decodes nothing). */
    void endCurrentItem();

    void addListener(PlayerListener listener);

    void release();
}
