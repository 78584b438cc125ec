package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * Stand-in for a cancellable continuation: resumed at most once, either before getResult (which
 * then returns the value) or after it (which then resumes the delegate). Cancelling the job of the
 * delegate's context resumes it with the cancellation and runs the cancellation handler.
 */
class CancellableWaiter(mode: Int, @JvmField val delegate: SuspendContinuation) : SuspendContinuation {
    private var state = 0 // 0 undecided, 1 suspended, 2 resumed
    private var outcome: Any? = null
    private var handler: Callback? = null
    private var cancelledBy: Throwable? = null
    private var cancelHandle: DisposableHandle? = null

    override fun getContext(): RunContext = delegate.getContext()

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.getContext().context[Job] ?: return
        cancelHandle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause -> if (cause != null) cancel(cause) }
    }

    private fun cancel(cause: Throwable) {
        val cancellation = cause as? CancellationException ?: CancellationException("cancelled").apply { initCause(cause) }
        if (complete(FailureResult(cancellation))) synchronized(this) { cancelledBy = cause; handler }?.invoke(cause)
    }

    /** A handler set after the cancellation runs at once. */
    fun invokeOnCancellation(handler: Callback) {
        synchronized(this) { this.handler = handler; cancelledBy }?.let { handler.invoke(it) }
    }

    fun getResult(): Any? {
        synchronized(this) {
            if (state == 0) {
                state = 1
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        ResultChecks.throwOnFailure(outcome)
        return outcome
    }

    override fun resumeWith(result: Any?) {
        complete(result)
    }

    private fun complete(result: Any?): Boolean {
        val wasSuspended = synchronized(this) {
            if (state == 2) return false
            outcome = result
            (state == 1).also { state = 2 }
        }
        // Once resumed, the job no longer needs to reach this waiter.
        cancelHandle?.dispose()
        if (wasSuspended) delegate.resumeWith(result)
        return true
    }
}
