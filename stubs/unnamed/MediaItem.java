package unnamed;

// Stand-in for the media item: what to play (uri) under the app's id for it (the episode's guid).
public final class MediaItem {
    public final String mediaId;
    public final String uri;
    /** 0 when unknown. */
    public final long durationMs;

    public MediaItem(String mediaId, String uri, long durationMs) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.durationMs = durationMs;
    }
}
