package unnamed

/** A stored episode as playback needs it: id is its guid; localPath is set once downloaded. */
data class Episode(
    val id: String,
    val feedUrl: String,
    val title: String,
    val audioUrl: String,
    val localPath: String?,
    val positionMs: Long,
    val durationMs: Long,
)
