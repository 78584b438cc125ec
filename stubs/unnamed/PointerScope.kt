package unnamed

/** Stand-in for compose's pointer-input scope: it runs a handler in a pointer scope of its own. */
interface PointerScope {
    fun runPointerScope(handler: BinaryFunction, continuation: SuspendContinuation): Any?
}
