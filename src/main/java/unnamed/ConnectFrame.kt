package unnamed

/** Frame of PlaybackController.connect: a resume marks the label and calls connect again with this frame. */
class ConnectFrame(@JvmField val playback: PlaybackController, completion: SuspendContinuation?) : ContinuationFrame(completion) {
    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return playback.connect(this)
    }
}
