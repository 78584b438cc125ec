package unnamed

/** Stand-in for compose's gesture detection. */
object GestureDetection {
    /** One gesture: the body runs in a pointer scope of its own (the stand-in node sends no stream of gestures). */
    @JvmStatic
    fun detect(scope: PointerScope, body: BinaryFunction, continuation: SuspendContinuation): Any? = scope.runPointerScope(body, continuation)
}
