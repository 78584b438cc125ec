package unnamed

/** Stand-in for the frame of a hand-written state machine: its label and the resumed result. */
abstract class ContinuationFrame(completion: SuspendContinuation?) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null
}
