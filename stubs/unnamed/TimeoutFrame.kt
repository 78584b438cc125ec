package unnamed

/** Stand-in for the frame of DensityContinuation.withTimeoutInternal: it carries the watcher job. */
class TimeoutFrame(@JvmField val owner: DensityContinuation, completion: SuspendContinuation?) : ContinuationFrame(completion) {
    lateinit var job: CancellableTask

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return owner.withTimeoutInternal(0L, resumed, this)
    }

    companion object {
        // A resumed frame no longer reads the time or the block.
        internal val resumed = BinaryFunction { _, _ -> null }
    }
}
