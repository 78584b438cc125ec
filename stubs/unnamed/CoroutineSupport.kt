package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher

/** Stand-in for the bridges between the files' continuations and kotlin's own. */
object CoroutineSupport {
    /** A continuation that resumes through its context's dispatcher, as kotlinx does. */
    @JvmStatic
    fun intercepted(continuation: SuspendContinuation): SuspendContinuation {
        val dispatcher = continuation.getContext().context[CoroutineDispatcher] ?: return continuation
        return object : SuspendContinuation {
            override fun getContext() = continuation.getContext()
            override fun resumeWith(result: Any?) {
                val context = continuation.getContext().context
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
                } else {
                    continuation.resumeWith(result)
                }
            }
        }
    }

    /** Kotlin's view of a files' continuation. */
    @JvmStatic
    fun asKotlin(completion: SuspendContinuation): Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext get() = completion.getContext().context
        override fun resumeWith(result: Result<Any?>) =
            completion.resumeWith(result.exceptionOrNull()?.let { FailureResult(it) } ?: result.getOrNull())
    }

    /** The files' view of a kotlin continuation: a root frame that completes it. */
    private class RootFrame(val continuation: Continuation<Any?>) : ContinuationFrame(null) {
        override fun getContext() = RunContext(continuation.context)
        override fun invokeSuspend(outcome: Any?): Any? = outcome
        override fun resumeWith(result: Any?) = continuation.resumeWith(
            if (result is FailureResult) Result.failure(result.exception) else Result.success(result)
        )
    }

    /** Calls a hand-written state machine from a kotlin suspend function. */
    suspend fun call(block: (ContinuationFrame) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val result = block(RootFrame(continuation.intercepted()))
        ResultChecks.throwOnFailure(result)
        result
    }
}
