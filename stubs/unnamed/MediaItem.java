package unnamed;

// Stand-in for the media item: what to play (uri) under the app's id for it (the episode's guid).
public final class MediaItem {
    public final String mediaId;
    public final String uri;
    public final String title;
    /** 0 when unknown. */
    public final long durationMs;

    public MediaItem(String mediaId, String uri, String title, long durationMs) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.title = title;
        this.durationMs = durationMs;
    }

    @Override
    public String toString() {
        return "MediaItem(" + mediaId + ", " + uri + ")";
    }
}
