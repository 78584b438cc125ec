/*
 * Suspendable body that hands itself to an executor host as the continuation. Variant 0 calls
 * runAll on the host's executor, and any other variant calls the host's execute. create copies the
 * host and normalises the variant to 0 or 1, and invoke runs a fresh copy from the start. The
 * started flag routes a resume into the branch that only rethrows a failed result.
 */
package unnamed

class PlayerResumer(@JvmField val host: ExecutorHost, completion: SuspendContinuation?, @JvmField val variant: Byte) :
    SuspendBody(2, completion), BinaryFunction {
    /**
     * Set just before the host call, so a resume after suspension only checks the result.
     */
    @JvmField var started = false

    /**
     * Any variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val variant = this.variant
        val host = this.host
        return when (variant) {
            0.toByte() -> PlayerResumer(host, completion, 0.toByte())
            else -> PlayerResumer(host, completion, 1.toByte())
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as LaunchScope
        val completion = continuation as SuspendContinuation
        return when (variant) {
            0.toByte() -> (create(scope, completion) as PlayerResumer).invokeSuspend(unit)
            else -> (create(scope, completion) as PlayerResumer).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val variant = this.variant
        var returned: Any? = UnitValue.INSTANCE
        val host = this.host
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
                    val executor = host.executor
                    this.started = true
                    // The result is Unit unless runAll returns the suspend marker.
                    if (executor.runAll(this) === suspended) {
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
                    this.started = true
                    // Variant 1 passes itself to the host's execute instead of going through the
                    // executor.
                    if (host.execute(this) === suspended) {
                        returned = suspended
                    }
                }
                return returned
            }
        }
    }
}
