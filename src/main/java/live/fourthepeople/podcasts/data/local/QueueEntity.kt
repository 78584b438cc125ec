package live.fourthepeople.podcasts.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No two rows may share a position; under ABORT a clashing insert throws.
 */
@Entity(tableName = "queue", indices = [Index(value = ["position"], unique = true)])
data class QueueEntity(
    @PrimaryKey val guid: String,
    val position: Int,
    val addedAt: Long,
)
