/*
 * Wraps a pointer-input node so a handler coroutine can use it both as a density scope and as its
 * own continuation. Every unit conversion forwards to the owner node; only pxToDp, dpToPx and
 * centerOffset do arithmetic here. switchMode parks the coroutine in a CancellableWaiter and
 * records the requested pass. The timeout helpers run a block while a watcher job runs in the
 * node's scope, and cancel that watcher once the block returns. When resumed, the continuation
 * first removes itself from the node's handler set under the node's lock, then forwards the result
 * to the wrapped delegate.
 */
package unnamed

class DensityContinuation(@JvmField val outer: PointerInputNode, @JvmField val delegate: CancellableWaiter) : DensityScope, SuspendContinuation {
    /**
     * The waiter parked by the most recent switchMode call; withTimeoutInternal fails it directly
     * when the timeout is zero or negative.
     */
    @JvmField var waiter: CancellableWaiter? = null
    /**
     * Pass recorded by the latest switchMode call; Main until the first call.
     */
    @JvmField var mode: EventPass = EventPass.Main
    /**
     * Holds the same node as outer; the conversions read it through this field.
     */
    @JvmField val owner: PointerInputNode = outer
    override fun dpToSp(value: Float): Long = owner.dpToSp(value)
    override fun intPxToDp(value: Int): Float = owner.intPxToDp(value)
    /**
     * Divides by the node's density, so 10 px at density 2 gives 5 dp.
     */
    override fun pxToDp(value: Float): Float = value / owner.getDensity()
    override fun getFontScale(): Float = owner.getFontScale()
    /**
     * Multiplies by the density, the inverse of pxToDp: 5 dp at density 2 gives 10 px.
     */
    override fun dpToPx(value: Float): Float = owner.getDensity() * value
    override fun getDensity(): Float = owner.getDensity()
    /**
     * Builds a cancellable waiter on the intercepted continuation and stores the mode before
     * publishing the waiter. getResult returns the suspend marker unless the waiter was already
     * resumed.
     */
    fun switchMode(newMode: EventPass, continuation: ContinuationBase): Any? {
        val pending = CancellableWaiter(1, CoroutineSupport.intercepted(continuation))
        pending.initCancellability()
        mode = newMode
        waiter = pending
        return pending.getResult()
    }
    // Half of the room by which the minimum touch target exceeds the node's size, packed as two floats.
    fun centerOffset(): Long {
        // The minimum touch target is given in dp, so it is converted to a pixel size with the
        // node's density before being compared with the bounds.
        val touchTarget = outer.dpSizeToSize(NodeLookup.requireLayoutNode(outer).viewConfiguration.minimumTouchTargetSize())
        val size = outer.boundsSize
        // The touch target packs float bits while the bounds pack plain ints, so each half is
        // decoded differently. Width 48f against a 40 px node gives (48 - 40) / 2 = 4; a node
        // wider than the target clamps to 0.
        val horizontal = Math.max(0f, Float.fromBits((touchTarget shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val vertical = Math.max(0f, Float.fromBits((touchTarget and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2f
        // Horizontal goes in the high 32 bits and vertical in the low 32 bits. The mask keeps a
        // float with its sign bit set from overwriting the high half.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }
    override fun roundSpToPx(value: Long): Int = owner.roundSpToPx(value)
    /**
     * Returns the layout node's view configuration rather than any density value.
     */
    fun getDensityInfo(): ViewSettings = NodeLookup.requireLayoutNode(outer).viewConfiguration
    /**
     * The continuation carries no context elements of its own.
     */
    override fun getContext(): RunContext = EmptyRunContext.INSTANCE
    /**
     * Hand-written state machine. Label 0 starts the watcher and the block; label 1 is re-entry
     * after the block suspended.
     */
    fun withTimeoutInternal(timeoutMillis: Long, block: BinaryFunction, continuation: ContinuationBase): Any? {
        // Reuse the frame when it is being resumed, otherwise start a new one.
        val frame: TimeoutFrame = if (continuation is TimeoutFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clears the resume flag bit, leaving the plain state label.
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            TimeoutFrame(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        val job: CancellableTask
        // Re-entry after the block suspended: the watcher comes from the frame, and a failed
        // result cancels it before the failure is rethrown.
        if (label != 0) {
            if (label != 1) {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            job = frame.job
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                job.cancel(CancelCauses.done)
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // A timeout of zero or less fails the parked waiter immediately with
            // InputTimeoutException, yet the watcher is still launched below.
            if (timeoutMillis <= 0L) {
                val pending = this.waiter
                if (pending != null) {
                    val timeout = InputTimeoutException(timeoutMillis)
                    pending.resumeWith(FailureResult(timeout))
                }
            }
            // The watcher runs in the node's scope, not inside this coroutine, so it must be
            // cancelled explicitly on every exit path.
            val launched = Builders.launch(outer.getScope(), null, null, TimeoutWatcher(timeoutMillis, this, null), 3)
            try {
                // The job and label are stored before the block runs, so a later resume into label
                // 1 finds the watcher to cancel.
                frame.job = launched
                frame.label = 1
                // The block receives this object as its receiver and the frame as its
                // continuation.
                result = block.invoke(this, frame)
            } catch (e: Throwable) {
                launched.cancel(CancelCauses.done)
                throw e
            }
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
            job = launched
        }
        // Reached when the block finishes, either directly or after a resume. Cancelling here
        // keeps the watcher from firing after the result is already known.
        job.cancel(CancelCauses.done)
        return result
    }
    /**
     * Same timeout behaviour as withTimeoutInternal, except that an InputTimeoutException becomes
     * a null result. Label 0 catches it from the direct call; label 1 catches it when the resumed
     * result carries that failure.
     */
    fun withTimeoutOrNull(timeoutMillis: Long, block: BinaryFunction, continuation: ContinuationFrame): Any? {
        // Reuse the frame when it is being resumed, otherwise start a new one.
        val frame: TimeoutOrNullFrame = if (continuation is TimeoutOrNullFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            TimeoutOrNullFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            val outcome: Any?
            try {
                frame.label = 1
                outcome = withTimeoutInternal(timeoutMillis, block, frame)
            } catch (e: InputTimeoutException) {
                return null
            }
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            return outcome
        }
        if (label != 1) {
            StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // On resume, throwOnFailure rethrows a stored failure; an InputTimeoutException is
        // swallowed, so the method falls through to return null.
        try {
            ResultChecks.throwOnFailure(result)
            return result
        } catch (e: InputTimeoutException) {
        }
        return null
    }
    override fun roundDpToPx(value: Float): Int = owner.roundDpToPx(value)
    override fun pxToSp(value: Float): Long = owner.pxToSp(value)
    override fun sizeToDpSize(value: Long): Long = owner.sizeToDpSize(value)
    override fun dpSizeToSize(value: Long): Long = owner.dpSizeToSize(value)
    /**
     * The handler is removed from the node's set under the node's lock before the delegate
     * resumes, so the node stops dispatching to a handler that has finished.
     */
    override fun resumeWith(result: Any?) {
        synchronized(outer.lock) { outer.handlers.remove(this) }
        delegate.resumeWith(result)
    }
    override fun spToDp(value: Long): Float = owner.spToDp(value)
    override fun spToPx(value: Long): Float = owner.spToPx(value)
}
