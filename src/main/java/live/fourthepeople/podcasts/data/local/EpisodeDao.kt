package live.fourthepeople.podcasts.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EpisodeDao {
    /**
     * One id per row, in order; -1 marks a row whose guid is already stored (left as it was).
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(rows: List<EpisodeEntity>): List<Long>

    /**
     * duration is in seconds, as feeds give it; the column holds milliseconds.
     */
    @Query("UPDATE episodes SET title = :title, description = :description, audioUrl = :enclosureUrl, imageUrl = :imageUrl, durationMs = :duration * 1000, publishedAt = :pubDate WHERE guid = :guid")
    suspend fun updateMetadata(guid: String, title: String, description: String, enclosureUrl: String, imageUrl: String?, duration: Long, pubDate: Long)

    @Query("SELECT EXISTS (SELECT 1 FROM episodes WHERE feedUrl = :feedUrl AND addedAt >= :since)")
    suspend fun addedSince(feedUrl: String, since: Long): Boolean

    @Query("SELECT * FROM episodes WHERE guid = :guid")
    suspend fun get(guid: String): EpisodeEntity?

    @Query("SELECT * FROM episodes WHERE lastPlayedAt > 0 ORDER BY lastPlayedAt DESC LIMIT 1")
    suspend fun mostRecentlyPlayed(): EpisodeEntity?

    @Query("UPDATE episodes SET isCompleted = :completed, positionMs = :positionMs, lastPlayedAt = :lastPlayedAt WHERE guid = :guid")
    suspend fun setCompleted(guid: String, completed: Boolean, positionMs: Long, lastPlayedAt: Long)

    @Query("UPDATE episodes SET isArchived = 1 WHERE guid = :guid")
    suspend fun archive(guid: String)

    @Query("UPDATE episodes SET positionMs = :positionMs, lastPlayedAt = :lastPlayedAt WHERE guid = :guid")
    suspend fun savePosition(guid: String, positionMs: Long, lastPlayedAt: Long)

    @Query("SELECT episodes.* FROM episodes JOIN podcasts ON podcasts.feedUrl = episodes.feedUrl WHERE podcasts.autoDownload = 1 AND episodes.downloadState != 'DOWNLOADED' AND episodes.isArchived = 0 AND MAX(episodes.addedAt, episodes.lastPlayedAt) >= :cutoff ORDER BY episodes.publishedAt DESC LIMIT :limit")
    suspend fun pendingDownloads(limit: Int, cutoff: Long): List<EpisodeEntity>

    @Query("UPDATE episodes SET downloadState = :downloadState, localPath = :localPath, fileSizeBytes = :fileSizeBytes WHERE guid = :guid")
    suspend fun setDownload(guid: String, downloadState: String, localPath: String?, fileSizeBytes: Long)

    /**
     * No column records when a file was downloaded. addedAt (first stored, which is when an
     * auto-download follows) stands for its age, and a later play keeps the file too.
     */
    @Query("SELECT * FROM episodes WHERE downloadState = 'DOWNLOADED' AND MAX(addedAt, lastPlayedAt) < :cutoff")
    suspend fun downloadedBefore(cutoff: Long): List<EpisodeEntity>
}
