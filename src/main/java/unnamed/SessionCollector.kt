/*
 * Suspendable body that starts gesture handling for a launch scope and a gesture state. create
 * stores the value it receives (the launch scope) in item, and invoke runs a fresh copy. Variant 0
 * passes a ScopedGestureBody to GestureDetection.detect with the pointer scope. Variant 1 casts
 * the pointer scope to PointerInputNode and runs a ScopedPointerBody through runPointerScope. The
 * started flag routes a resume to the failure check only.
 */
package unnamed

class SessionCollector(
    @JvmField val dataStore: PointerScope,
    @JvmField val source: GestureState,
    completion: SuspendContinuation?,
    @JvmField val variant: Byte
) : SuspendBody(2, completion), BinaryFunction {
    @JvmField var started = false
    /**
     * Holds the launch scope passed to create; the body reads it back on its first run.
     */
    @JvmField var item: Any? = null

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        when (variant) {
            0.toByte() -> {
                val source = this.source
                val collector = SessionCollector(dataStore, source, completion, 0.toByte())
                // The incoming value is kept so the body can give it to the handler it builds.
                collector.item = value
                return collector
            }
            else -> {
                val source = this.source
                val collector = SessionCollector(dataStore, source, completion, 1.toByte())
                collector.item = value
                return collector
            }
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as LaunchScope
        val completion = continuation as SuspendContinuation
        return when (variant) {
            0.toByte() -> (create(scope, completion) as SessionCollector).invokeSuspend(unit)
            else -> (create(scope, completion) as SessionCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val variant = this.variant
        var returned: Any? = UnitValue.INSTANCE
        val source = this.source
        val dataStore = this.dataStore
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // The stored value must be a LaunchScope; the handler is built around it and
                    // the gesture state.
                    val scope = this.item as LaunchScope
                    val handler = ScopedGestureBody(scope, source, null)
                    this.started = true
                    if (GestureDetection.detect(dataStore, handler, this) === suspended) {
                        returned = suspended
                    }
                }
                return returned
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val scope = this.item as LaunchScope
                    val handler = ScopedPointerBody(scope, source, null)
                    this.started = true
                    // This branch needs the pointer scope to be a PointerInputNode; any other
                    // implementation fails the cast.
                    if ((dataStore as PointerInputNode).runPointerScope(handler, this) === suspended) {
                        returned = suspended
                    }
                }
                return returned
            }
        }
    }
}
