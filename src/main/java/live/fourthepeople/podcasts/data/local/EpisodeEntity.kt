/*
 * Declares the episodes table of the Room database, one row per episode, keyed by its guid.
 */
package live.fourthepeople.podcasts.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * downloadState is "NONE" for a new episode and "DOWNLOADED" once its file is at localPath.
 */
@Entity(
    tableName = "episodes",
    foreignKeys = [ForeignKey(entity = PodcastEntity::class, parentColumns = ["feedUrl"], childColumns = ["feedUrl"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("feedUrl"), Index("publishedAt"), Index("downloadState")],
)
/**
 * Each row belongs to the podcast row with the same feedUrl, and the CASCADE key deletes it with
 * that podcast. lastPlayedAt is 0 for a row stored through toEntity until savePosition or
 * setCompleted sets it.
 */
data class EpisodeEntity(
    @PrimaryKey val guid: String,
    val feedUrl: String,
    val title: String,
    val description: String,
    val audioUrl: String,
    val imageUrl: String?,
    val publishedAt: Long,
    val durationMs: Long,
    val positionMs: Long,
    val isCompleted: Boolean,
    val isArchived: Boolean,
    val downloadState: String,
    val localPath: String?,
    val fileSizeBytes: Long,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val lastPlayedAt: Long,
    val addedAt: Long,
)
