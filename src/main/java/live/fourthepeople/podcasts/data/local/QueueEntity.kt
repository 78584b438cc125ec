package live.fourthepeople.podcasts.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No two rows should share a position. The table as created has no index on position, so
 * enqueue and reorder keep positions apart; the insert aborts only on a queued guid.
 */
@Entity(tableName = "queue", indices = [Index(value = ["position"], unique = true)])
data class QueueEntity(
    @PrimaryKey val guid: String,
    val position: Int,
    val addedAt: Long,
)
