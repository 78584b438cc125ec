package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Kind 2: while connected, the controller's state goes into the UI state, and the position ticks on while playing. */
class PlayerStateCollector(@JvmField val playback: PlaybackController, completion: Any?, @JvmField val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        when (kind.toInt()) {
            2 -> {
                val controller = playback.mediaController ?: return
                val cell = playback.uiState
                cell.updateState(null, (cell.getValue() as PlayerUiState).copy(isConnected = true))
                NotificationRefreshBlock.sync(playback, controller)
                // Progress runs in a job of its own: release stops it while the listener still reports events.
                playback.progressJob?.cancel(null)
                playback.progressJob = LaunchedJob(scope.launch {
                    while (controller.isConnected()) {
                        delay(PROGRESS_INTERVAL_MS)
                        if (controller.isPlaying()) NotificationRefreshBlock.sync(playback, controller)
                    }
                    // The session is gone with its service.
                    cell.updateState(null, (cell.getValue() as PlayerUiState).copy(isPlaying = false, isConnected = false))
                })
            }
            else -> error("kind $kind")
        }
    }

    companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
