/*
 * Implements EpisodeDao by hand on PodcastDatabase's helpers. Reads go through read, while inserts
 * and changes go through write or update, which run inside a transaction. Each statement repeats
 * the interface's query with a ? for each parameter, bound in the order the arguments are passed.
 * Query results become EpisodeEntity objects through row, which reads each column by name, and
 * firstOrNull or all close the cursor when done.
 */
package live.fourthepeople.podcasts.data.local

import android.database.Cursor
import kotlin.reflect.KClass

class EpisodeDao_Impl(private val __db: PodcastDatabase) : EpisodeDao {
    /**
     * All rows go in one transaction, so a failure on any row rolls back the rows before it. map
     * keeps the input order in the returned ids.
     */
    override suspend fun insertAll(rows: List<EpisodeEntity>): List<Long> = __db.write { db ->
        rows.map {
            db.insert(
                "INSERT OR IGNORE INTO `episodes` (`guid`,`feedUrl`,`title`,`description`,`audioUrl`,`imageUrl`,`publishedAt`,`durationMs`,`positionMs`,`isCompleted`,`isArchived`,`downloadState`,`localPath`,`fileSizeBytes`,`seasonNumber`,`episodeNumber`,`lastPlayedAt`,`addedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                it.guid, it.feedUrl, it.title, it.description, it.audioUrl, it.imageUrl, it.publishedAt, it.durationMs, it.positionMs, it.isCompleted,
                it.isArchived, it.downloadState, it.localPath, it.fileSizeBytes, it.seasonNumber, it.episodeNumber, it.lastPlayedAt, it.addedAt,
            )
        }
    }

    /**
     * The product is taken in SQL: a duration of 3600 stores 3600000 in durationMs. A guid with no
     * row changes nothing and raises no error.
     */
    override suspend fun updateMetadata(guid: String, title: String, description: String, enclosureUrl: String, imageUrl: String?, duration: Long, pubDate: Long) =
        __db.update("UPDATE episodes SET title = ?, description = ?, audioUrl = ?, imageUrl = ?, durationMs = ? * 1000, publishedAt = ? WHERE guid = ?", title, description, enclosureUrl, imageUrl, duration, pubDate, guid)

    /**
     * EXISTS always gives one row holding 0 or 1, so the false fallback only covers a cursor with
     * no rows.
     */
    override suspend fun addedSince(feedUrl: String, since: Long): Boolean =
        __db.read { it.query("SELECT EXISTS (SELECT 1 FROM episodes WHERE feedUrl = ? AND addedAt >= ?)", feedUrl, since).firstOrNull { c -> c.getInt(0) != 0 } } ?: false

    override suspend fun get(guid: String): EpisodeEntity? = __db.read { it.query("SELECT * FROM episodes WHERE guid = ?", guid).firstOrNull(::row) }

    override suspend fun mostRecentlyPlayed(): EpisodeEntity? = __db.read { it.query("SELECT * FROM episodes WHERE lastPlayedAt > 0 ORDER BY lastPlayedAt DESC LIMIT 1").firstOrNull(::row) }

    override suspend fun setCompleted(guid: String, completed: Boolean, positionMs: Long, lastPlayedAt: Long) =
        __db.update("UPDATE episodes SET isCompleted = ?, positionMs = ?, lastPlayedAt = ? WHERE guid = ?", completed, positionMs, lastPlayedAt, guid)

    override suspend fun archive(guid: String) = __db.update("UPDATE episodes SET isArchived = 1 WHERE guid = ?", guid)

    override suspend fun savePosition(guid: String, positionMs: Long, lastPlayedAt: Long) =
        __db.update("UPDATE episodes SET positionMs = ?, lastPlayedAt = ? WHERE guid = ?", positionMs, lastPlayedAt, guid)

    /**
     * The placeholders bind cutoff first, then limit. An episode qualifies when it was either
     * added or last played at or after cutoff: with cutoff at seven days ago, one added 10 days
     * ago but played 2 days ago still counts.
     */
    override suspend fun pendingDownloads(limit: Int, cutoff: Long): List<EpisodeEntity> = __db.read {
        it.query(
            "SELECT episodes.* FROM episodes JOIN podcasts ON podcasts.feedUrl = episodes.feedUrl WHERE podcasts.autoDownload = 1 AND episodes.downloadState != 'DOWNLOADED' AND episodes.isArchived = 0 AND MAX(episodes.addedAt, episodes.lastPlayedAt) >= ? ORDER BY episodes.publishedAt DESC LIMIT ?",
            cutoff, limit,
        ).all(::row)
    }

    override suspend fun setDownload(guid: String, downloadState: String, localPath: String?, fileSizeBytes: Long) =
        __db.update("UPDATE episodes SET downloadState = ?, localPath = ?, fileSizeBytes = ? WHERE guid = ?", downloadState, localPath, fileSizeBytes, guid)

    override suspend fun downloadedBefore(cutoff: Long): List<EpisodeEntity> =
        __db.read { it.query("SELECT * FROM episodes WHERE downloadState = 'DOWNLOADED' AND MAX(addedAt, lastPlayedAt) < ?", cutoff).all(::row) }

    /**
     * intOrNull checks isNull first, so a missing season or episode number stays null rather than
     * becoming a number.
     */
    private fun row(c: Cursor) = EpisodeEntity(
        guid = c.text("guid"), feedUrl = c.text("feedUrl"), title = c.text("title"), description = c.text("description"),
        audioUrl = c.text("audioUrl"), imageUrl = c.text("imageUrl"), publishedAt = c.long("publishedAt"), durationMs = c.long("durationMs"),
        positionMs = c.long("positionMs"), isCompleted = c.bool("isCompleted"), isArchived = c.bool("isArchived"),
        downloadState = c.text("downloadState"), localPath = c.text("localPath"), fileSizeBytes = c.long("fileSizeBytes"),
        seasonNumber = c.intOrNull("seasonNumber"), episodeNumber = c.intOrNull("episodeNumber"),
        lastPlayedAt = c.long("lastPlayedAt"), addedAt = c.long("addedAt"),
    )

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
