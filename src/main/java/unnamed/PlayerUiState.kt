package unnamed

/**
 * What the player shows. episode is the current one, or the remembered one before anything
 * plays; error says why the last start failed; isConnected holds while progress is collected.
 */
data class PlayerUiState(
    val episode: Episode?,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val positionMs: Long,
    val durationMs: Long,
    val speed: Float,
    val error: String?,
    val isConnected: Boolean,
) {
    companion object {
        /** copy with defaults: a set bit i of mask keeps field i of state, a clear one takes the value given. */
        fun copyWith(state: PlayerUiState, episode: Episode?, isPlaying: Boolean, isBuffering: Boolean, positionMs: Long, durationMs: Long, speed: Float, error: String?, isConnected: Boolean, mask: Int) =
            PlayerUiState(
                if (mask and 1 != 0) state.episode else episode,
                if (mask and 2 != 0) state.isPlaying else isPlaying,
                if (mask and 4 != 0) state.isBuffering else isBuffering,
                if (mask and 8 != 0) state.positionMs else positionMs,
                if (mask and 16 != 0) state.durationMs else durationMs,
                if (mask and 32 != 0) state.speed else speed,
                if (mask and 64 != 0) state.error else error,
                if (mask and 128 != 0) state.isConnected else isConnected,
            )
    }
}
