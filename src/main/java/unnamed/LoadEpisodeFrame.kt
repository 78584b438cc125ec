package unnamed

/** Frame of PlaybackController.loadCurrentEpisode: a resume marks the label and calls it again with this frame. */
class LoadEpisodeFrame(@JvmField val playback: PlaybackController, completion: SuspendContinuation?) : ContinuationFrame(completion) {
    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return playback.loadCurrentEpisode(this)
    }
}
