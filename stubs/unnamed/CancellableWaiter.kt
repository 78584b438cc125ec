package unnamed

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

    override fun getContext(): RunContext = delegate.getContext()

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.getContext().context[Job] ?: return
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            val cancellation = cause as? CancellationException ?: CancellationException("cancelled").apply { initCause(cause) }
            if (cause != null && complete(FailureResult(cancellation))) handler?.invoke(cause)
        }
    }

    fun invokeOnCancellation(handler: Callback) {
        this.handler = handler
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
        if (wasSuspended) delegate.resumeWith(result)
        return true
    }
}
