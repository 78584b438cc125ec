package unnamed

import androidx.media3.exoplayer.ExoPlayer
import live.fourthepeople.podcasts.playback.PlaybackService

/** Kind 19: the player's skip increments follow the settings; the builder's 30 s / 10 s hold until the first value. */
class PlayerJobCoroutine(@JvmField val service: PlaybackService, @JvmField val player: ExoPlayer, completion: Any?, @JvmField val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        when (kind.toInt()) {
            19 -> service.playerFactory.settings.data.collect {
                player.seekForwardIncrementMs = it.forwardSkipSeconds * 1000L
                player.seekBackIncrementMs = it.backSkipSeconds * 1000L
            }
            else -> error("kind $kind")
        }
    }
}
