package live.fourthepeople.podcasts.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * categories is the feed's category list joined with U+001F (see Mappers).
 */
@Entity(tableName = "podcasts")
data class PodcastEntity(
    @PrimaryKey val feedUrl: String,
    val title: String,
    val author: String,
    val description: String,
    val imageUrl: String?,
    val link: String?,
    val categories: String,
    val isSubscribed: Boolean,
    val subscribedAt: Long,
    val lastRefreshed: Long,
    val newEpisodeNotifications: Boolean,
    val autoDownload: Boolean,
    val playbackSpeedOverride: Float?,
)
