/*
 * Suspendable body that calls a three-argument function with a press context, an OffsetBox built
 * from the pointer change's position, and itself as the continuation. Both variants do the same
 * work; create copies the fields, and any variant other than 0 becomes 1. The started flag
 * separates the first call from a resume, which only rethrows a failed result.
 */
package unnamed

class SeekDelay(
    @JvmField val host: TernaryFunction,
    @JvmField val mode: GesturePressContext,
    @JvmField val timing: PointerChange,
    completion: SuspendContinuation?,
    @JvmField val variant: Byte
) : SuspendBody(2, completion), BinaryFunction {
    /**
     * Set before the function call, so a resume after suspension skips straight to the result
     * check.
     */
    @JvmField var started = false

    /**
     * The value argument is ignored; the copy reuses the stored function, context and pointer
     * change.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        when (variant) {
            0.toByte() -> {
                val timing = this.timing
                return SeekDelay(host, mode, timing, completion, 0.toByte())
            }
            else -> {
                val timing = this.timing
                return SeekDelay(host, mode, timing, completion, 1.toByte())
            }
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as LaunchScope
        val completion = continuation as SuspendContinuation
        return when (variant) {
            0.toByte() -> (create(scope, completion) as SeekDelay).invokeSuspend(unit)
            else -> (create(scope, completion) as SeekDelay).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val variant = this.variant
        var returned: Any? = UnitValue.INSTANCE
        val timing = this.timing
        val mode = this.mode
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
                    // The position is read when the body first runs and boxed as an OffsetBox for
                    // the function.
                    val position = timing.position
                    val offset = OffsetBox(position)
                    this.started = true
                    if (host.invoke(mode, offset, this) === suspended) {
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
                    val position = timing.position
                    val offset = OffsetBox(position)
                    this.started = true
                    // Variant 1 makes the same call as variant 0.
                    if (host.invoke(mode, offset, this) === suspended) {
                        returned = suspended
                    }
                }
                return returned
            }
        }
    }
}
