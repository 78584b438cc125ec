package unnamed

/** Stand-in for the executor of sequential actions; both calls may suspend. */
interface ActionExecutor {
    fun runPrimary(target: ActionTarget, position: Int, continuation: SuspendContinuation): Any?
    fun runSecondary(target: ActionTarget, position: Int, continuation: SuspendContinuation): Any?
}
