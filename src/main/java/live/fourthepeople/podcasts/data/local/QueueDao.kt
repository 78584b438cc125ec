package live.fourthepeople.podcasts.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface QueueDao {
    @Query("SELECT * FROM queue ORDER BY position")
    fun observeQueue(): Flow<List<QueueEntity>>

    @Query("SELECT * FROM queue ORDER BY position")
    suspend fun rows(): List<QueueEntity>

    /**
     * Despite its name this is the back of the queue: the largest position, because the sort is
     * descending. The head is the smallest position.
     */
    @Query("SELECT position FROM queue ORDER BY position DESC LIMIT 1")
    suspend fun frontPosition(): Int

    @Query("SELECT EXISTS (SELECT 1 FROM queue WHERE guid = :guid)")
    fun observeIsQueued(guid: String): Flow<Boolean>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: QueueEntity)

    @Query("DELETE FROM queue WHERE guid = :guid")
    suspend fun remove(guid: String)

    @Query("DELETE FROM queue")
    suspend fun clear()

    /**
     * COALESCE makes an empty queue yield 1; positions 0, 1, 2 yield 3.
     */
    @Query("SELECT COALESCE(MAX(position), 0) + 1 FROM queue")
    suspend fun nextPosition(): Int

    @Transaction
    suspend fun reorder(ordered: List<String>) {
        val now = System.currentTimeMillis()
        // Old rows go first so no old row keeps a position among the new ones. A guid repeated in
        // the list keeps only its last position, since the insert replaces by guid.
        clear()
        // Positions restart at 0 here, while nextPosition starts an empty queue at 1.
        ordered.forEachIndexed { index, guid ->
            insert(QueueEntity(guid = guid, position = index, addedAt = now))
        }
    }
}
