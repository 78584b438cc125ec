/*
 * Suspendable body that emits one interaction event into an owner's interaction sink. The variant
 * byte picks the event: 0 and 1 emit PressRelease wrapping the press, 2 emits the press itself,
 * and any other value emits PressCancel. create copies the service, press and variant into a fresh
 * instance, and invoke runs that instance from the start. The started flag tells a resumed call
 * apart from the first call, so a resume only checks the emit result.
 */
package unnamed

class NotifyRunner(@JvmField val service: InteractionOwner, @JvmField val command: PressStart, completion: SuspendContinuation?, @JvmField val variant: Byte) :
    SuspendBody(2, completion), BinaryFunction {
    /**
     * Set just before the emit call. A resume after emit suspended then takes the branch that only
     * checks the result.
     */
    @JvmField var started = false

    /**
     * Variants 0 to 2 are copied as they are; any other value becomes 3, which invokeSuspend
     * treats the same way as its else branch.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val variant = this.variant
        val command = this.command
        val service = this.service
        return when (variant) {
            0.toByte() -> NotifyRunner(service, command, completion, 0.toByte())
            1.toByte() -> NotifyRunner(service, command, completion, 1.toByte())
            2.toByte() -> NotifyRunner(service, command, completion, 2.toByte())
            else -> NotifyRunner(service, command, completion, 3.toByte())
        }
    }

    /**
     * The scope argument is only cast; the body never reads it.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as LaunchScope
        val completion = continuation as SuspendContinuation
        return when (variant) {
            0.toByte() -> (create(scope, completion) as NotifyRunner).invokeSuspend(unit)
            1.toByte() -> (create(scope, completion) as NotifyRunner).invokeSuspend(unit)
            2.toByte() -> (create(scope, completion) as NotifyRunner).invokeSuspend(unit)
            else -> (create(scope, completion) as NotifyRunner).invokeSuspend(unit)
        }
    }

    /**
     * Every branch returns Unit, the suspend marker when emit suspends, or null on the error path.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        val variant = this.variant
        var returned: Any? = UnitValue.INSTANCE
        val command = this.command
        val service = this.service
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val started = this.started
                // Re-entry after a suspended emit: the only work left is to rethrow a failed emit
                // result.
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val sink = service.interactions
                    // With no interaction sink, nothing is emitted and the body completes with
                    // Unit.
                    if (sink != null) {
                        val release = PressRelease(command)
                        // The flag is set before emit so that an immediate resume from inside emit
                        // still takes the resume branch.
                        this.started = true
                        if (sink.emit(release, this) === suspended) {
                            returned = suspended
                        }
                    }
                }
                return returned
            }
            1.toByte() -> {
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
                    val sink = service.interactions
                    if (sink != null) {
                        // Variant 1 emits the same PressRelease as variant 0.
                        val release = PressRelease(command)
                        this.started = true
                        if (sink.emit(release, this) === suspended) {
                            returned = suspended
                        }
                    }
                }
                return returned
            }
            2.toByte() -> {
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
                    val sink = service.interactions
                    if (sink != null) {
                        this.started = true
                        // Variant 2 emits the press object itself rather than wrapping it.
                        if (sink.emit(command, this) === suspended) {
                            returned = suspended
                        }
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
                    val sink = service.interactions
                    if (sink != null) {
                        // Any variant other than 0 to 2 emits a cancel event for the press.
                        val cancel = PressCancel(command)
                        this.started = true
                        if (sink.emit(cancel, this) === suspended) {
                            returned = suspended
                        }
                    }
                }
                return returned
            }
        }
    }
}
