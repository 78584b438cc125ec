package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.launch
import live.fourthepeople.podcasts.playback.PlaybackService

/** The service's part in the player's events: a pause stores the position; an ended episode is completed and the next in the queue follows. */
class PlayerStateListener(@JvmField val service: PlaybackService, @JvmField val player: ExoPlayer) : PlayerListener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only a pause: an ended item is stored as completed below.
        if (!isPlaying && !player.getPlayWhenReady()) service.savePlaybackPosition(player)
    }

    override fun onPlaybackEnded(item: MediaItem) {
        val guid = item.mediaId ?: return
        service.scope.launch {
            val repository = service.notificationProvider
            // Asked before markCompleted takes the episode off the queue; an episode that was not queued is followed by the head.
            val next = repository.getNextInQueue(guid)
            // Its own speed, not the ended episode's.
            val speed = next?.let { service.playerFactory.speedOf(it) }
            repository.markCompleted(guid)
            if (next != null && speed != null) {
                player.setMediaItem(service.playerFactory.mediaItemOf(next), next.positionMs)
                player.setPlaybackSpeed(speed)
                player.prepare()
                player.play()
            }
        }
    }
}
