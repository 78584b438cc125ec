package live.fourthepeople.podcasts.data.local

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.File
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import unnamed.e33
import unnamed.f42
import unnamed.k23
import unnamed.vg1
import unnamed.vi1
import unnamed.xn1

/**
 * The app's Room database: one SQLite file. DAO calls run on the caller's thread, since SQLite
 * calls block anyway; writes run in a transaction and then tell the invalidation tracker.
 */
abstract class PodcastDatabase {
    private lateinit var connection: e33
    private lateinit var tracker: vg1

    abstract fun podcastDao(): PodcastDao

    abstract fun episodeDao(): EpisodeDao

    abstract fun queueDao(): QueueDao

    abstract fun createOpenDelegate(): k23

    abstract fun createInvalidationTracker(): vg1

    abstract fun clearAllTables()

    abstract fun getRequiredTypeConverterClasses(): Map<vi1, List<vi1>>

    abstract fun getRequiredAutoMigrationSpecClasses(): Set<vi1>

    abstract fun createAutoMigrations(autoMigrationSpecs: Map<vi1, @JvmSuppressWildcards Any>): List<f42>

    fun internalInitInvalidationTracker(db: e33) = tracker.internalInit(db)

    // Foreign keys are checked at commit, so the tables empty in any order.
    fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) = write { db ->
        if (hasForeignKeys) xn1.n("PRAGMA defer_foreign_keys = TRUE", db)
        tableNames.forEach { xn1.n("DELETE FROM `$it`", db) }
    }

    fun <R> read(query: (e33) -> R): R = query(connection)

    fun <R> write(statements: (e33) -> R): R {
        val db = connection.db
        db.beginTransaction()
        val result = try {
            statements(connection).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
        tracker.refresh()
        return result
    }

    /** A @Transaction DAO method: its writes commit together or not at all. */
    suspend fun <R> transaction(body: suspend () -> R): R {
        val db = connection.db
        db.beginTransaction()
        try {
            return body().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /** One statement in its own write, for the DAOs' updates and deletes. */
    fun update(sql: String, vararg args: Any?) {
        write { it.update(sql, *args) }
    }

    /** Runs the query when collected and again each time one of the tables changes. */
    fun <R> createFlow(tables: Array<String>, query: (e33) -> R): Flow<R> = callbackFlow {
        val observer = Runnable { trySend(Unit) }
        tracker.addObserver(tables, observer)
        trySend(Unit)
        awaitClose { tracker.removeObserver(observer) }
    }.conflate().map { read(query) }

    private fun openFile(file: File) {
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        connection = e33(db)
        tracker = createInvalidationTracker()
        val delegate = createOpenDelegate()
        // A new file has user_version 0: its tables come from the delegate, all or none.
        if (db.version == 0) {
            db.beginTransaction()
            try {
                delegate.createAllTables(connection)
                delegate.onCreate(connection)
                db.version = delegate.version
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        val version = db.version
        val result = delegate.onValidateSchema(connection)
        if (version != delegate.version || !result.isValid) {
            db.close()
            check(version == delegate.version) { "No migration from version $version to ${delegate.version}" }
            throw IllegalStateException("Database schema is not as expected: ${result.expectedFoundMsg}")
        }
        delegate.onOpen(connection)
    }

    companion object {
        /** Opens [name] in the app's databases folder, creating it on first use. */
        @JvmStatic
        fun open(context: Context, name: String): PodcastDatabase {
            val database: PodcastDatabase = PodcastDatabase_Impl()
            database.openFile(context.getDatabasePath(name))
            return database
        }
    }
}

// Cursor reads by column name, as Room's generated code does: a table's column order is not checked.
internal fun Cursor.text(column: String) = getString(getColumnIndexOrThrow(column))

internal fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.bool(column: String) = long(column) != 0L

internal fun Cursor.intOrNull(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.floatOrNull(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getFloat(it) }

internal fun <T> Cursor.all(row: (Cursor) -> T): List<T> = use { buildList { while (moveToNext()) add(row(it)) } }

internal fun <T> Cursor.firstOrNull(row: (Cursor) -> T): T? = use { if (moveToFirst()) row(it) else null }
