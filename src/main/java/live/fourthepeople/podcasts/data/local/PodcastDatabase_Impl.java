/*
 * Defines the storage for podcasts, their episodes and a playback queue as three SQLite tables,
 * and lets Room create, open, validate and clear them. Room gets the open delegate from
 * createOpenDelegate. It builds the tables and the identity row when the database is new, turns on
 * foreign keys and starts change tracking at each open, and compares the live schema with the
 * expected one before use. The invalidation tracker watches the same three tables, so observers
 * hear of writes to any of them. DAO objects are built on first request and share this database
 * instance.
 */
package live.fourthepeople.podcasts.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDatabase_Impl extends PodcastDatabase {
  // DAO instances are created lazily on first access
  private final Lazy<PodcastDao> _podcastDao = LazyKt.lazy(() -> createPodcastDao(this));

  // Kotlin's one-argument lazy is synchronized, so threads that ask for a DAO at the same moment
  // still get one shared instance.
  private final Lazy<EpisodeDao> _episodeDao = LazyKt.lazy(() -> createEpisodeDao(this));

  private final Lazy<QueueDao> _queueDao = LazyKt.lazy(() -> createQueueDao(this));

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The first string is the schema identity hash and must equal the value written into
    // room_master_table in createAllTables. The leading 1 is the schema version.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "abc6e74b314a49bad415766d07d3e0a8", "f8048754698b57c07445e632c7f19dda") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // feedUrl is the primary key, so each feed URL appears at most once. The episodes table
        // points at this column through its foreign key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `podcasts` (`feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `link` TEXT, `categories` TEXT NOT NULL, `isSubscribed` INTEGER NOT NULL, `subscribedAt` INTEGER NOT NULL, `lastRefreshed` INTEGER NOT NULL, `newEpisodeNotifications` INTEGER NOT NULL, `autoDownload` INTEGER NOT NULL, `playbackSpeedOverride` REAL, PRIMARY KEY(`feedUrl`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `episodes` (`guid` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `imageUrl` TEXT, `publishedAt` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `downloadState` TEXT NOT NULL, `localPath` TEXT, `fileSizeBytes` INTEGER NOT NULL, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `lastPlayedAt` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`guid`), FOREIGN KEY(`feedUrl`) REFERENCES `podcasts`(`feedUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the child key lets SQLite find the episodes of a feed without scanning the
        // whole table, which a cascading delete from podcasts also needs.
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_episodes_feedUrl` ON `episodes` (`feedUrl`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_episodes_publishedAt` ON `episodes` (`publishedAt`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_episodes_downloadState` ON `episodes` (`downloadState`)");
        // The queue table has no foreign key to episodes. A queued guid is not checked against the
        // episodes table, and deleting an episode leaves its queue row in place.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `queue` (`guid` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        // Each statement here uses IF NOT EXISTS, so running it against a database that already
        // has these tables changes nothing.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row. Its hash must
        // match the first string passed to the constructor above.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc6e74b314a49bad415766d07d3e0a8')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Only the three entity tables are dropped. room_master_table and its identity row stay
        // until createAllTables replaces the row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `podcasts`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `episodes`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `queue`");
      }

      // Nothing is seeded, so a new database starts with all three tables empty.
      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // SQLite turns foreign key enforcement off by default for each connection, so it is
        // switched on at every open. Without it, the cascade from podcasts to episodes would not
        // run.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        // Runs before any migration step. The schema built in createAllTables has no FTS tables,
        // so there are no FTS triggers here for it to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        final Map<String, TableInfo.Column> _columnsPodcasts = new LinkedHashMap<String, TableInfo.Column>();
        // The arguments are the name, the type affinity, whether the column is NOT NULL, its
        // position in the primary key (1 for the first key column, 0 for none), the default value
        // and where the column came from. Each of these must agree with the CREATE TABLE text, or
        // validation fails.
        _columnsPodcasts.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false third argument matches the nullable imageUrl column. Every NOT NULL column in
        // the CREATE statement carries true.
        _columnsPodcasts.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("subscribedAt", new TableInfo.Column("subscribedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("lastRefreshed", new TableInfo.Column("lastRefreshed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("newEpisodeNotifications", new TableInfo.Column("newEpisodeNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("autoDownload", new TableInfo.Column("autoDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcasts.put("playbackSpeedOverride", new TableInfo.Column("playbackSpeedOverride", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPodcasts = new LinkedHashSet<TableInfo.ForeignKey>();
        final Set<TableInfo.Index> _indicesPodcasts = new LinkedHashSet<TableInfo.Index>();
        final TableInfo _infoPodcasts = new TableInfo("podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
        // TableInfo.read reads the live columns, foreign keys and indices of the named table from
        // the open connection. equals compares them with the expected description built above.
        final TableInfo _existingPodcasts = TableInfo.read(db, "podcasts");
        // Validation stops at the first mismatched table. A mismatch in podcasts therefore hides
        // any mismatch in episodes or queue. The message shows both the expected and the found
        // schema, and the open fails.
        if (!_infoPodcasts.equals(_existingPodcasts)) {
          return new RoomOpenDelegate.ValidationResult(false, "podcasts(live.fourthepeople.podcasts.data.local.PodcastEntity).\n"
                  + " Expected:\n" + _infoPodcasts + "\n"
                  + " Found:\n" + _existingPodcasts);
        }
        final Map<String, TableInfo.Column> _columnsEpisodes = new LinkedHashMap<String, TableInfo.Column>();
        _columnsEpisodes.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("positionMs", new TableInfo.Column("positionMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("downloadState", new TableInfo.Column("downloadState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("fileSizeBytes", new TableInfo.Column("fileSizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("lastPlayedAt", new TableInfo.Column("lastPlayedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodes.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEpisodes = new LinkedHashSet<TableInfo.ForeignKey>();
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. They must mirror the FOREIGN KEY clause in the
        // episodes CREATE statement exactly.
        _foreignKeysEpisodes.add(new TableInfo.ForeignKey("podcasts", "CASCADE", "NO ACTION", CollectionsKt.listOf("feedUrl"), CollectionsKt.listOf("feedUrl")));
        final Set<TableInfo.Index> _indicesEpisodes = new LinkedHashSet<TableInfo.Index>();
        // false marks the index as not unique, and ASC is the order of its single column. Dropping
        // or renaming any of the three CREATE INDEX statements without changing these entries
        // makes validation fail.
        _indicesEpisodes.add(new TableInfo.Index("index_episodes_feedUrl", false, CollectionsKt.listOf("feedUrl"), CollectionsKt.listOf("ASC")));
        _indicesEpisodes.add(new TableInfo.Index("index_episodes_publishedAt", false, CollectionsKt.listOf("publishedAt"), CollectionsKt.listOf("ASC")));
        _indicesEpisodes.add(new TableInfo.Index("index_episodes_downloadState", false, CollectionsKt.listOf("downloadState"), CollectionsKt.listOf("ASC")));
        final TableInfo _infoEpisodes = new TableInfo("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
        final TableInfo _existingEpisodes = TableInfo.read(db, "episodes");
        if (!_infoEpisodes.equals(_existingEpisodes)) {
          return new RoomOpenDelegate.ValidationResult(false, "episodes(live.fourthepeople.podcasts.data.local.EpisodeEntity).\n"
                  + " Expected:\n" + _infoEpisodes + "\n"
                  + " Found:\n" + _existingEpisodes);
        }
        // The queue is described with no foreign keys and no indices, matching its CREATE
        // statement. Adding either to the table means adding it here as well.
        final Map<String, TableInfo.Column> _columnsQueue = new LinkedHashMap<String, TableInfo.Column>();
        _columnsQueue.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueue.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueue.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQueue = new LinkedHashSet<TableInfo.ForeignKey>();
        final Set<TableInfo.Index> _indicesQueue = new LinkedHashSet<TableInfo.Index>();
        final TableInfo _infoQueue = new TableInfo("queue", _columnsQueue, _foreignKeysQueue, _indicesQueue);
        final TableInfo _existingQueue = TableInfo.read(db, "queue");
        if (!_infoQueue.equals(_existingQueue)) {
          return new RoomOpenDelegate.ValidationResult(false, "queue(live.fourthepeople.podcasts.data.local.QueueEntity).\n"
                  + " Expected:\n" + _infoQueue + "\n"
                  + " Found:\n" + _existingQueue);
        }
        // This is reached only when all three tables match their expected descriptions. The null
        // message marks success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // Both maps are empty because the schema has no FTS shadow tables and no views. The three
    // names listed are the tables whose writes are tracked, so a write to any of them alerts the
    // observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "podcasts", "episodes", "queue");
  }

  @Override
  public void clearAllTables() {
    // The true argument tells Room the schema has foreign keys, which episodes does. This lets the
    // rows of all three tables be deleted without the order of deletion tripping the constraint
    // from episodes to podcasts.
    performClear(true, "podcasts", "episodes", "queue");
  }

  @Override
  public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
    // Each DAO interface maps to the converter classes its implementation reports as required.
    // That gives Room one list per DAO to check against the converters supplied when the database
    // is built.
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(PodcastDao.class), PodcastDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(EpisodeDao.class), EpisodeDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(QueueDao.class), QueueDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
    // The set is empty because this schema declares no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(
      final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The list is empty because there are no auto-migrations. Moving past schema version 1 needs
    // migrations supplied from elsewhere.
    return _autoMigrations;
  }

  @Override
  public PodcastDao podcastDao() {
    return _podcastDao.getValue();
  }

  // Each factory passes this database to the DAO implementation, so every DAO runs its queries
  // through the same connection management and invalidation tracker.
  private PodcastDao_Impl createPodcastDao(final PodcastDatabase_Impl impl) {
    return new PodcastDao_Impl(impl);
  }

  @Override
  public EpisodeDao episodeDao() {
    return _episodeDao.getValue();
  }

  private EpisodeDao_Impl createEpisodeDao(final PodcastDatabase_Impl impl) {
    return new EpisodeDao_Impl(impl);
  }

  @Override
  public QueueDao queueDao() {
    return _queueDao.getValue();
  }

  private QueueDao_Impl createQueueDao(final PodcastDatabase_Impl impl) {
    return new QueueDao_Impl(impl);
  }
}
