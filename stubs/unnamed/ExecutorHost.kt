package unnamed

/** Stand-in for a host that runs suspending work, itself or through its executor. */
interface ExecutorHost {
    val executor: Runner
    fun execute(continuation: SuspendContinuation): Any?

    fun interface Runner {
        fun runAll(continuation: SuspendContinuation): Any?
    }
}
