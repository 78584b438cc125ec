package live.fourthepeople.podcasts.data.local

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

/**
 * The app's Room database: one SQLite file. Most DAO calls run on the caller's thread, since SQLite
 * calls block anyway; writes run in a transaction, after which Room's invalidation tracker tells
 * the flows.
 */
abstract class PodcastDatabase : RoomDatabase() {
    abstract fun podcastDao(): PodcastDao

    abstract fun episodeDao(): EpisodeDao

    abstract fun queueDao(): QueueDao

    fun <R> read(query: (SupportSQLiteDatabase) -> R): R = query(openHelper.writableDatabase)

    fun <R> write(statements: (SupportSQLiteDatabase) -> R): R = runInTransaction<R> { statements(openHelper.writableDatabase) }

    /** One statement in its own write, for the DAOs' updates and deletes. */
    fun update(sql: String, vararg args: Any?) {
        write { it.update(sql, *args) }
    }

    /** Runs the query when collected and again each time one of the tables changes. */
    fun <R> createFlow(tables: Array<String>, query: (SupportSQLiteDatabase) -> R): Flow<R> =
        invalidationTracker.createFlow(*tables).conflate().map { read(query) }

    companion object {
        /** Opens [name] in the app's databases folder, creating it on first use. */
        @JvmStatic
        fun open(context: Context, name: String): PodcastDatabase =
            Room.databaseBuilder(context, PodcastDatabase::class.java, name).allowMainThreadQueries().build()
                .also { it.openHelper.writableDatabase } // opened now, so a schema that doesn't match fails here
    }
}

// Each value is bound by its type, as Room does: a number bound as text would compare greater than
// any number where no column gives it an affinity (MAX(a, b) < ?).
internal fun SupportSQLiteDatabase.query(sql: String, vararg args: Any?): Cursor = query(sql, args)

/** Returns the new row id, or -1 when no row was inserted (INSERT OR IGNORE of an existing key). */
internal fun SupportSQLiteDatabase.insert(sql: String, vararg args: Any?): Long =
    compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeInsert() }

/** Runs an UPDATE or DELETE; returns the rows it changed. */
internal fun SupportSQLiteDatabase.update(sql: String, vararg args: Any?): Int =
    compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }

// Cursor reads by column name, as Room's generated code does: a table's column order is not checked.
internal fun Cursor.text(column: String) = getString(getColumnIndexOrThrow(column))

internal fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.bool(column: String) = long(column) != 0L

internal fun Cursor.intOrNull(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.floatOrNull(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getFloat(it) }

internal fun <T> Cursor.all(row: (Cursor) -> T): List<T> = use { buildList { while (moveToNext()) add(row(it)) } }

internal fun <T> Cursor.firstOrNull(row: (Cursor) -> T): T? = use { if (moveToFirst()) row(it) else null }
