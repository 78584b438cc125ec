/*
 * Implements PodcastDao by hand on PodcastDatabase's helpers, with each query matching its
 * annotation. The observe methods build flows that rerun their query whenever the podcasts table
 * changes, so they emit after writes made through write or update here. upsert keeps an existing
 * row in place so its episodes survive, and row turns a cursor into a PodcastEntity by column
 * name.
 */
package live.fourthepeople.podcasts.data.local

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class PodcastDao_Impl(private val __db: PodcastDatabase) : PodcastDao {
    /**
     * firstOrNull gives null when no podcast has the feed URL.
     */
    override suspend fun get(feedUrl: String): PodcastEntity? = __db.read { it.query("SELECT * FROM podcasts WHERE feedUrl = ?", feedUrl).firstOrNull(::row) }

    override suspend fun markRefreshed(feedUrl: String, refreshedAt: Long) = __db.update("UPDATE podcasts SET lastRefreshed = ? WHERE feedUrl = ?", refreshedAt, feedUrl)

    override fun observe(feedUrl: String): Flow<PodcastEntity?> =
        __db.createFlow(arrayOf("podcasts")) { it.query("SELECT * FROM podcasts WHERE feedUrl = ?", feedUrl).firstOrNull(::row) }

    /**
     * Ordered by title: the same query that subscriptions runs once.
     */
    override fun observeSubscriptions(): Flow<List<PodcastEntity>> =
        __db.createFlow(arrayOf("podcasts")) { it.query("SELECT * FROM podcasts WHERE isSubscribed = 1 ORDER BY title").all(::row) }

    override suspend fun pruneUnsubscribed() = __db.update("DELETE FROM podcasts WHERE isSubscribed = 0")

    override suspend fun setAutoDownload(feedUrl: String, enabled: Boolean) = __db.update("UPDATE podcasts SET autoDownload = ? WHERE feedUrl = ?", enabled, feedUrl)

    override suspend fun setNotifications(feedUrl: String, enabled: Boolean) =
        __db.update("UPDATE podcasts SET newEpisodeNotifications = ? WHERE feedUrl = ?", enabled, feedUrl)

    /**
     * A null speed binds SQL NULL, which row reads back as null through floatOrNull.
     */
    override suspend fun setSpeedOverride(feedUrl: String, speed: Float?) = __db.update("UPDATE podcasts SET playbackSpeedOverride = ? WHERE feedUrl = ?", speed, feedUrl)

    override suspend fun setSubscribed(feedUrl: String, subscribed: Boolean, subscribedAt: Long) =
        __db.update("UPDATE podcasts SET isSubscribed = ?, subscribedAt = ? WHERE feedUrl = ?", subscribed, subscribedAt, feedUrl)

    override suspend fun subscriptions(): List<PodcastEntity> = __db.read { it.query("SELECT * FROM podcasts WHERE isSubscribed = 1 ORDER BY title").all(::row) }

    // An update in place, else an insert: INSERT OR REPLACE would delete the old row first, and its episodes with it.
    override suspend fun upsert(podcastEntity: PodcastEntity) = with(podcastEntity) {
        // The update and any insert share one transaction, so no other write can add the same
        // feedUrl between them.
        __db.write { db ->
            val changed = db.update(
                "UPDATE `podcasts` SET `title` = ?, `author` = ?, `description` = ?, `imageUrl` = ?, `link` = ?, `categories` = ?, `isSubscribed` = ?, `subscribedAt` = ?, " +
                    "`lastRefreshed` = ?, `newEpisodeNotifications` = ?, `autoDownload` = ?, `playbackSpeedOverride` = ? WHERE `feedUrl` = ?",
                title, author, description, imageUrl, link, categories, isSubscribed, subscribedAt, lastRefreshed, newEpisodeNotifications, autoDownload, playbackSpeedOverride, feedUrl,
            )
            // No row matched, so the podcast is new. For an existing podcast the update changes
            // exactly one row, since feedUrl is the key.
            if (changed == 0) {
                // A plain INSERT is enough: the update just found no row with this key inside the
                // same transaction.
                db.insert(
                    "INSERT INTO `podcasts` (`feedUrl`,`title`,`author`,`description`,`imageUrl`,`link`,`categories`,`isSubscribed`,`subscribedAt`,`lastRefreshed`,`newEpisodeNotifications`,`autoDownload`,`playbackSpeedOverride`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    feedUrl, title, author, description, imageUrl, link, categories, isSubscribed, subscribedAt, lastRefreshed, newEpisodeNotifications, autoDownload, playbackSpeedOverride,
                )
            }
        }
        // Ending on Unit gives upsert the Unit return the interface declares, whatever write's
        // block yields.
        Unit
    }

    /**
     * Booleans are read as nonzero integers, since they are bound as 1 or 0.
     */
    private fun row(c: Cursor) = PodcastEntity(
        feedUrl = c.text("feedUrl"), title = c.text("title"), author = c.text("author"), description = c.text("description"),
        imageUrl = c.text("imageUrl"), link = c.text("link"), categories = c.text("categories"), isSubscribed = c.bool("isSubscribed"),
        subscribedAt = c.long("subscribedAt"), lastRefreshed = c.long("lastRefreshed"), newEpisodeNotifications = c.bool("newEpisodeNotifications"),
        autoDownload = c.bool("autoDownload"), playbackSpeedOverride = c.floatOrNull("playbackSpeedOverride"),
    )

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
