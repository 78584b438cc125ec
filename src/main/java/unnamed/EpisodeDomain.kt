package unnamed

/** An episode as a feed gives it: its duration in seconds, its audio at enclosureUrl. */
data class EpisodeDomain(
    val guid: String,
    val feedUrl: String,
    val title: String,
    val description: String,
    val enclosureUrl: String,
    val imageUrl: String?,
    val durationSeconds: Long,
    val publishedAt: Long,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
)
