package unnamed;

import java.util.concurrent.CompletableFuture;

// Stand-in for the media session's callback: it resolves the media items a controller asks for.
public interface SessionCallback {
    /** A controller's item (often just a mediaId) becomes a playable one; completes with null when unknown. */
    CompletableFuture<MediaItem> onAddMediaItem(Session session, MediaItem requested);
}
