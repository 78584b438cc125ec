/*
 * Implements QueueDao on PodcastDatabase's helpers. The queue is a table of guids with integer
 * positions, read back in ascending position. observeQueue and observeIsQueued rerun on any change
 * to the queue table.
 */
package live.fourthepeople.podcasts.data.local

import android.database.Cursor
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class QueueDao_Impl(private val __db: PodcastDatabase) : QueueDao {
    private val __insertAdapterOfQueueEntity = QueueEntityInsertionAdapter()

    override fun observeQueue(): Flow<List<QueueEntity>> = __db.createFlow(arrayOf("queue")) { queue(it) }

    override suspend fun rows(): List<QueueEntity> = __db.read { queue(it) }

    /**
     * Returns the highest position; on an empty queue it throws rather than returning a value.
     */
    override suspend fun frontPosition(): Int = __db.read { db ->
        db.query("SELECT position FROM queue ORDER BY position DESC LIMIT 1").firstOrNull { it.getInt(0) }
            ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.Int>.")
    }

    override fun observeIsQueued(guid: String): Flow<Boolean> = __db.createFlow(arrayOf("queue")) { db ->
        db.query("SELECT EXISTS (SELECT 1 FROM queue WHERE guid = ?)", guid).firstOrNull { it.getInt(0) != 0 } ?: false
    }

    /**
     * Inserts through the insertion adapter on Room's suspending path, as a write inside a
     * transaction.
     */
    override suspend fun insert(entity: QueueEntity) = performSuspending(__db, false, true) { __insertAdapterOfQueueEntity.insert(it, entity) }

    override suspend fun remove(guid: String) {
        __db.update("DELETE FROM queue WHERE guid = ?", guid)
    }

    override suspend fun clear() {
        __db.update("DELETE FROM queue")
    }

    /**
     * COALESCE makes an empty queue give 1, and a queue with positions 1 to 3 give 4. The query
     * always returns one row, so the non-null assertion holds.
     */
    override suspend fun nextPosition(): Int = __db.read { db ->
        db.query("SELECT COALESCE(MAX(position), 0) + 1 FROM queue").firstOrNull { it.getInt(0) }!!
    }

    /**
     * Runs the DAO's own reorder inside one transaction, so all its changes commit together or
     * none do.
     */
    override suspend fun reorder(ordered: List<String>) = performInTransactionSuspending(__db) { super.reorder(ordered) }

    private fun queue(db: SupportSQLiteDatabase) = db.query("SELECT * FROM queue ORDER BY position").all(::row)

    private fun row(c: Cursor) = QueueEntity(guid = c.text("guid"), position = c.int("position"), addedAt = c.long("addedAt"))

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
