package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import live.fourthepeople.podcasts.playback.PlaybackService

// One save at a time, in the order they were asked for: a later position is never overwritten by an earlier one.
private val saveLane = kotlinx.coroutines.Dispatchers.IO.limitedParallelism(1)

/** Stores an episode's position and when it was played. */
class SavePositionCoroutine(@JvmField val service: PlaybackService, @JvmField val mediaId: String, @JvmField val positionMs: Long, completion: Any?) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        val dao = service.notificationProvider.episodeDao
        // onDestroy cancels the scope right after its last save: the write finishes anyway, off the main thread.
        withContext(NonCancellable + saveLane) {
            dao.savePosition(mediaId, positionMs, System.currentTimeMillis())
        }
    }
}
