package unnamed

/**
 * Kind 20: the player's state is read from the controller into the UI state (the session shows
 * the same state in its notification). extra is null wherever it is launched.
 */
class NotificationRefreshBlock(
    @JvmField val controller: SessionPlayerController,
    extra: Any?,
    @JvmField val playback: PlaybackController,
    completion: Any?,
    @JvmField val kind: Byte,
) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        when (kind.toInt()) {
            20 -> sync(playback, controller)
            else -> error("kind $kind")
        }
    }

    companion object {
        fun sync(playback: PlaybackController, controller: SessionPlayerController) {
            val cell = playback.uiState
            val state = cell.getValue() as PlayerUiState
            // Without an item the player knows no position: the remembered episode's stays.
            cell.updateState(null, if (controller.getCurrentMediaItem() == null) state.copy(isPlaying = false) else state.copy(
                isPlaying = controller.isPlaying(),
                positionMs = controller.getCurrentPosition(),
                durationMs = controller.getDuration().takeIf { it > 0 } ?: state.durationMs,
                speed = controller.getPlaybackSpeed(),
            ))
        }
    }
}
