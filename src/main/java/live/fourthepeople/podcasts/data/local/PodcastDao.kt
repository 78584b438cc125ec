/*
 * Declares the podcasts table's queries: single reads by feed URL, one-field updates of a
 * podcast's settings, subscription reads both once and as a flow, and the upsert that writes a
 * whole row.
 */
package live.fourthepeople.podcasts.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Methods marked suspend are suspending calls; the two observe methods are flows that emit again
 * when the podcasts table changes.
 */
@Dao
interface PodcastDao {
    @Query("SELECT * FROM podcasts WHERE feedUrl = :feedUrl")
    suspend fun get(feedUrl: String): PodcastEntity?

    @Query("UPDATE podcasts SET lastRefreshed = :refreshedAt WHERE feedUrl = :feedUrl")
    suspend fun markRefreshed(feedUrl: String, refreshedAt: Long)

    /**
     * Emits null while no row has this feed URL, and the row once one is stored.
     */
    @Query("SELECT * FROM podcasts WHERE feedUrl = :feedUrl")
    fun observe(feedUrl: String): Flow<PodcastEntity?>

    @Query("SELECT * FROM podcasts WHERE isSubscribed = 1 ORDER BY title")
    fun observeSubscriptions(): Flow<List<PodcastEntity>>

    /**
     * The episodes table declares its feedUrl key with CASCADE, so this also deletes the episodes
     * of every unsubscribed podcast.
     */
    @Query("DELETE FROM podcasts WHERE isSubscribed = 0")
    suspend fun pruneUnsubscribed()

    @Query("UPDATE podcasts SET autoDownload = :enabled WHERE feedUrl = :feedUrl")
    suspend fun setAutoDownload(feedUrl: String, enabled: Boolean)

    @Query("UPDATE podcasts SET newEpisodeNotifications = :enabled WHERE feedUrl = :feedUrl")
    suspend fun setNotifications(feedUrl: String, enabled: Boolean)

    /**
     * The speed is a nullable Float, so null can be passed.
     */
    @Query("UPDATE podcasts SET playbackSpeedOverride = :speed WHERE feedUrl = :feedUrl")
    suspend fun setSpeedOverride(feedUrl: String, speed: Float?)

    /**
     * Sets the flag and its time together; an unknown feed URL changes no row.
     */
    @Query("UPDATE podcasts SET isSubscribed = :subscribed, subscribedAt = :subscribedAt WHERE feedUrl = :feedUrl")
    suspend fun setSubscribed(feedUrl: String, subscribed: Boolean, subscribedAt: Long)

    @Query("SELECT * FROM podcasts WHERE isSubscribed = 1 ORDER BY title")
    suspend fun subscriptions(): List<PodcastEntity>

    /**
     * A row with this feedUrl has its fields overwritten, else a new row is inserted.
     */
    @Upsert
    suspend fun upsert(podcastEntity: PodcastEntity)
}
