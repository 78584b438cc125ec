package unnamed

import kotlinx.coroutines.delay

/** Stand-in for the watcher of a pointer timeout: once the time is up it fails the current wait. */
class TimeoutWatcher(@JvmField val timeoutMillis: Long, @JvmField val owner: DensityContinuation, completion: SuspendContinuation?) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) {
        delay(timeoutMillis)
        owner.waiter?.resumeWith(FailureResult(InputTimeoutException(timeoutMillis)))
    }
}
