/*
 * Re-enters withTimeoutOrNull with zero time and TimeoutFrame.resumed.
 */
package unnamed

/** Stand-in for the frame of DensityContinuation.withTimeoutOrNull. */
class TimeoutOrNullFrame(@JvmField val owner: DensityContinuation, completion: SuspendContinuation?) : ContinuationFrame(completion) {
    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return owner.withTimeoutOrNull(0L, TimeoutFrame.resumed, this)
    }
}
