package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import live.fourthepeople.podcasts.playback.PlaybackService

/** Kind 0: while the service lives, the position of a playing item is stored every interval. */
class PlaybackCoroutine(@JvmField val service: PlaybackService, @JvmField val player: ExoPlayer, completion: Any?, @JvmField val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        when (kind.toInt()) {
            0 -> while (true) {
                delay(PlaybackService.Companion.savePositionIntervalMs)
                if (player.isPlaying()) service.savePlaybackPosition(player)
            }
            else -> error("kind $kind")
        }
    }
}
