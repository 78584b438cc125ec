package unnamed

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.future
import live.fourthepeople.podcasts.playback.PlaybackService

/** A controller's item resolves to the stored episode's audio (or its downloaded file); an unknown one plays as given, if it has a uri. */
class PlaybackSessionCallback : SessionCallback {
    override fun onAddMediaItem(session: Session, requested: MediaItem): CompletableFuture<MediaItem?> {
        val service = session.context as PlaybackService
        return service.scope.future {
            // The item being replaced keeps where it was left.
            service.savePlaybackPosition(session.getPlayer())
            service.notificationProvider.getEpisode(requested.mediaId)?.let(service.playerFactory::mediaItemOf) ?: requested.takeIf { it.uri != null }
        }
    }
}
