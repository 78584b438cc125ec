package unnamed

import kotlinx.coroutines.future.await

/**
 * Kind 4: starts an episode on the session's player: its audio, at its stored position, at its
 * speed. firstTag and secondTag are the caller's labels for it; the media item carries neither.
 */
class StartPlaybackBlock(
    @JvmField val playback: PlaybackController,
    @JvmField val controller: SessionPlayerController,
    @JvmField val episode: Episode,
    firstTag: String?,
    secondTag: String?,
    completion: Any?,
    @JvmField val kind: Byte,
) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        when (kind.toInt()) {
            4 -> {
                val speed = playback.repository.speedOf(episode.feedUrl, playback.settings)
                val cell = playback.uiState
                // The state names the episode before the player changes, so the listener knows the item that comes.
                cell.updateState(null, (cell.getValue() as PlayerUiState).copy(episode = episode, isPlaying = false, isBuffering = true, positionMs = episode.positionMs, durationMs = episode.durationMs, speed = speed, error = null))
                // The session resolves the stream to the downloaded file when there is one.
                val item = controller.setMediaItem(MediaItem(episode.id, episode.audioUrl, episode.durationMs), episode.positionMs).await()
                if (item == null) {
                    cell.updateState(null, (cell.getValue() as PlayerUiState).copy(isBuffering = false, error = "Can't play ${episode.title}"))
                    return
                }
                controller.setPlaybackSpeed(speed)
                controller.prepare()
                controller.play()
                cell.updateState(null, (cell.getValue() as PlayerUiState).copy(isBuffering = false))
                PlaybackController.refreshNotification(playback)
            }
            else -> error("kind $kind")
        }
    }
}
