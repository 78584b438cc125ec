package unnamed

/** Stand-in for kotlin's suspend lambda: create binds the arguments, invokeSuspend runs the body. */
abstract class SuspendBody(arity: Int, completion: SuspendContinuation?) : ContinuationImpl(completion) {
    abstract fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation
}
