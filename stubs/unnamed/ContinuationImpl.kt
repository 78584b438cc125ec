package unnamed

/** Stand-in for kotlin's continuation implementation class. */
abstract class ContinuationImpl(completion: SuspendContinuation?) : ContinuationBase(completion)
