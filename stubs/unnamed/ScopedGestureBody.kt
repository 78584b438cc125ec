package unnamed

/** Stand-in for the body of a detected gesture: like a pointer-scope body, one pass per gesture. */
class ScopedGestureBody(scope: LaunchScope, state: GestureState, completion: SuspendContinuation?) : ScopedPointerBody(scope, state, completion)
