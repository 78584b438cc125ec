package unnamed

import kotlinx.coroutines.launch

/** The controller's player events update the UI state. */
class ControllerListener(@JvmField val playback: PlaybackController) : PlayerListener {
    override fun onIsPlayingChanged(isPlaying: Boolean) = PlaybackController.refreshNotification(playback)

    override fun onPlaybackSpeedChanged(speed: Float) = PlaybackController.refreshNotification(playback)

    override fun onPlaybackEnded(item: MediaItem) = PlaybackController.refreshNotification(playback)

    override fun onMediaItemTransition(item: MediaItem?) {
        val id = item?.mediaId
        if (id == null || id == (playback.uiState.getValue() as PlayerUiState).episode?.id) {
            PlaybackController.refreshNotification(playback)
            return
        }
        // The service moved on by itself (the next in the queue): the state follows with the stored episode.
        playback.scope.launch {
            val episode = playback.repository.episode(id)
            val cell = playback.uiState
            if (episode != null) cell.updateState(null, (cell.getValue() as PlayerUiState).copy(episode = episode, durationMs = episode.durationMs))
            PlaybackController.refreshNotification(playback)
        }
    }
}
