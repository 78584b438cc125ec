package unnamed

/**
 * Stand-in for kotlin's base continuation: resuming runs invokeSuspend and, unless it suspends
 * again, hands the outcome (or its failure) to the completion.
 */
abstract class ContinuationBase(@JvmField val completion: SuspendContinuation?) : SuspendContinuation {
    abstract fun invokeSuspend(outcome: Any?): Any?

    override fun getContext(): RunContext = completion?.getContext() ?: EmptyRunContext.INSTANCE

    override fun resumeWith(result: Any?) {
        val outcome = try {
            invokeSuspend(result).also { if (it === SuspendMarker.COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            FailureResult(e)
        }
        checkNotNull(completion) { "resumed without a completion" }.resumeWith(outcome)
    }
}
