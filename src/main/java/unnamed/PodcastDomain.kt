package unnamed

/** A podcast as the app shows it; categories is the feed's list. */
data class PodcastDomain(
    val feedUrl: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val author: String,
    val htmlUrl: String?,
    val categories: List<String>,
    val isSubscribed: Boolean,
    val lastRefreshed: Long,
    val newEpisodeNotifications: Boolean,
    val autoDownload: Boolean,
    val playbackSpeedOverride: Float?,
)
