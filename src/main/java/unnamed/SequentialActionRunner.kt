/*
 * Runs an array of action kinds in order, passing each one's position to an executor together with
 * the target. Ordinal 0 is skipped, 1 calls runPrimary, 2 calls runSecondary, and any other
 * ordinal ends with an unmatched-branch error. Before each executor call the loop state is saved
 * into fields, so a resume continues with the next action. With an empty array the body returns
 * Unit at once.
 */
package unnamed

class SequentialActionRunner(
    @JvmField val actions: Array<ActionKind>,
    @JvmField val sink: ActionExecutor,
    @JvmField val callback: ActionTarget,
    completion: SuspendContinuation?
) : SuspendBody(2, completion), BinaryFunction {
    /**
     * These saved fields are written just before each executor call and read back only on resume.
     */
    @JvmField var savedActions: Array<ActionKind>? = null
    @JvmField var savedSink: ActionExecutor? = null
    @JvmField var savedCallback: ActionTarget? = null
    /**
     * Position to carry on with after a resume; one more than the position of the action that
     * suspended.
     */
    @JvmField var nextPosition = 0
    /**
     * Index of the action whose executor call was in progress; a resume restarts the loop one past
     * it.
     */
    @JvmField var savedIndex = 0
    @JvmField var savedCount = 0
    /**
     * Zero on the first run; 1 or 2 after a primary or secondary call, which only decides that the
     * resume path is valid.
     */
    @JvmField var step: Byte = 0

    /**
     * The value argument is ignored; the copy keeps the same array, executor and target.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val sink = this.sink
        val callback = this.callback
        return SequentialActionRunner(actions, sink, callback, completion)
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(value as StepScope, continuation as SuspendContinuation) as SequentialActionRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val step = this.step
        val count: Int
        val target: ActionTarget
        val executor: ActionExecutor
        val kinds: Array<ActionKind>
        var i: Int
        var position: Int
        // Any other step value is a resume with no matching suspension and is rejected.
        if (step.toInt() != 0) {
            if (step.toInt() != 1 && step.toInt() != 2) {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume after the action that suspended.
            count = this.savedCount
            val index = this.savedIndex
            position = this.nextPosition
            target = this.savedCallback!!
            executor = this.savedSink!!
            kinds = this.savedActions!!
            ResultChecks.throwOnFailure(outcome)
            // Continue after the action that was running when the coroutine suspended.
            i = index + 1
        } else {
            ResultChecks.throwOnFailure(outcome)
            kinds = actions
            count = kinds.size
            i = 0
            executor = sink
            target = callback
            position = 0
        }
        while (i < count) {
            val kind = kinds[i]
            // Position and index advance together, so position always equals i: for [0, 1],
            // runPrimary receives position 1.
            val next = position + 1
            val ordinal = kind.ordinal
            // Ordinal 0 does no work but still uses up a position.
            if (ordinal != 0) {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        BranchErrors.unmatched()
                        return null
                    }
                    // State is saved before the call because a suspended call can resume this body
                    // in a later invocation.
                    this.savedActions = kinds
                    this.savedSink = executor
                    this.savedCallback = target
                    this.nextPosition = next
                    this.savedIndex = i
                    this.savedCount = count
                    this.step = 2
                    // A call that does not suspend falls through and the loop continues in place.
                    if (executor.runSecondary(target, position, this) === suspended) {
                        return suspended
                    }
                } else {
                    this.savedActions = kinds
                    this.savedSink = executor
                    this.savedCallback = target
                    this.nextPosition = next
                    this.savedIndex = i
                    this.savedCount = count
                    this.step = 1
                    if (executor.runPrimary(target, position, this) === suspended) {
                        return suspended
                    }
                }
                position = next
            } else {
                position = next
            }
            i++
        }
        return UnitValue.INSTANCE
    }
}
