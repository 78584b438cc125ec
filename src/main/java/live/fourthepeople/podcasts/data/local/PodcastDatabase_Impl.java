package live.fourthepeople.podcasts.data.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.az2;
import unnamed.bn3;
import unnamed.dr;
import unnamed.e33;
import unnamed.f42;
import unnamed.go3;
import unnamed.hl1;
import unnamed.ho3;
import unnamed.io3;
import unnamed.j23;
import unnamed.jn1;
import unnamed.jo3;
import unnamed.k23;
import unnamed.oy3;
import unnamed.vg1;
import unnamed.vi1;
import unnamed.xn1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDatabase_Impl extends PodcastDatabase {
  // DAO instances are created lazily on first access
  private final hl1 _podcastDao = new bn3(() -> createPodcastDao(this));

  private final hl1 _episodeDao = new bn3(() -> createEpisodeDao(this));

  private final hl1 _queueDao = new bn3(() -> createQueueDao(this));

  @Override
  public k23 createOpenDelegate() {
    // The first string is the schema identity hash and must equal the value written into
    // room_master_table in createAllTables. The trailing 1 is the schema version.
    final k23 _openDelegate = new k23("abc6e74b314a49bad415766d07d3e0a8", "f89b39b487adf700ed8828713229cba6",1) {
      @Override
      public void createAllTables(final e33 db) {
        // Every column, type and NOT NULL flag here must match onValidateSchema below, or opening
        // the database fails validation.
        xn1.n("CREATE TABLE IF NOT EXISTS `podcasts` (`feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `link` TEXT, `categories` TEXT NOT NULL, `isSubscribed` INTEGER NOT NULL, `subscribedAt` INTEGER NOT NULL, `lastRefreshed` INTEGER NOT NULL, `newEpisodeNotifications` INTEGER NOT NULL, `autoDownload` INTEGER NOT NULL, `playbackSpeedOverride` REAL, PRIMARY KEY(`feedUrl`))", db);
        // ON DELETE CASCADE removes a podcast's episodes when the podcast row is deleted, but only
        // while foreign keys are enabled on the connection (see onOpen).
        xn1.n("CREATE TABLE IF NOT EXISTS `episodes` (`guid` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `imageUrl` TEXT, `publishedAt` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `downloadState` TEXT NOT NULL, `localPath` TEXT, `fileSizeBytes` INTEGER NOT NULL, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `lastPlayedAt` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`guid`), FOREIGN KEY(`feedUrl`) REFERENCES `podcasts`(`feedUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )", db);
        // SQLite does not index a foreign-key child column by itself. Without this index, each
        // cascading delete from podcasts scans all of episodes.
        xn1.n("CREATE INDEX IF NOT EXISTS `index_episodes_feedUrl` ON `episodes` (`feedUrl`)", db);
        xn1.n("CREATE INDEX IF NOT EXISTS `index_episodes_publishedAt` ON `episodes` (`publishedAt`)", db);
        xn1.n("CREATE INDEX IF NOT EXISTS `index_episodes_downloadState` ON `episodes` (`downloadState`)", db);
        // Queue guid has no foreign key to episodes, so queue rows stay after their episode is
        // deleted.
        xn1.n("CREATE TABLE IF NOT EXISTS `queue` (`guid` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`guid`))", db);
        xn1.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row. Its hash must
        // match the first constructor argument above.
        xn1.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc6e74b314a49bad415766d07d3e0a8')", db);
      }

      @Override
      public void dropAllTables(final e33 db) {
        // room_master_table is not dropped here, so its identity row survives until
        // createAllTables replaces it.
        xn1.n("DROP TABLE IF EXISTS `podcasts`", db);
        xn1.n("DROP TABLE IF EXISTS `episodes`", db);
        xn1.n("DROP TABLE IF EXISTS `queue`", db);
      }

      @Override
      public void onCreate(final e33 db) {
      }

      @Override
      public void onOpen(final e33 db) {
        xn1.n("PRAGMA foreign_keys = ON", db);
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final e33 db) {
        dr.l(db);
      }

      @Override
      public void onPostMigrate(final e33 db) {
      }

      // Tables are checked in the order podcasts, episodes, queue. Only the first mismatch is
      // returned, with expected and found descriptions.
      @Override
      public j23 onValidateSchema(final e33 db) {
        final Map<String, go3> _columnsPodcasts = new LinkedHashMap<String, go3>();
        _columnsPodcasts.put("feedUrl", new go3(1, 1, "feedUrl", "TEXT", null, true));
        _columnsPodcasts.put("title", new go3(0, 1, "title", "TEXT", null, true));
        _columnsPodcasts.put("author", new go3(0, 1, "author", "TEXT", null, true));
        _columnsPodcasts.put("description", new go3(0, 1, "description", "TEXT", null, true));
        // The false last argument matches the nullable imageUrl column. Every NOT NULL column in
        // the CREATE statement carries true.
        _columnsPodcasts.put("imageUrl", new go3(0, 1, "imageUrl", "TEXT", null, false));
        _columnsPodcasts.put("link", new go3(0, 1, "link", "TEXT", null, false));
        _columnsPodcasts.put("categories", new go3(0, 1, "categories", "TEXT", null, true));
        _columnsPodcasts.put("isSubscribed", new go3(0, 1, "isSubscribed", "INTEGER", null, true));
        _columnsPodcasts.put("subscribedAt", new go3(0, 1, "subscribedAt", "INTEGER", null, true));
        _columnsPodcasts.put("lastRefreshed", new go3(0, 1, "lastRefreshed", "INTEGER", null, true));
        _columnsPodcasts.put("newEpisodeNotifications", new go3(0, 1, "newEpisodeNotifications", "INTEGER", null, true));
        _columnsPodcasts.put("autoDownload", new go3(0, 1, "autoDownload", "INTEGER", null, true));
        _columnsPodcasts.put("playbackSpeedOverride", new go3(0, 1, "playbackSpeedOverride", "REAL", null, false));
        final Set<ho3> _foreignKeysPodcasts = new LinkedHashSet<ho3>();
        final Set<io3> _indicesPodcasts = new LinkedHashSet<io3>();
        final jo3 _infoPodcasts = new jo3("podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
        final jo3 _existingPodcasts = jn1.v("podcasts", db);
        if (!_infoPodcasts.equals(_existingPodcasts)) {
          return new j23("podcasts(live.fourthepeople.podcasts.data.local.PodcastEntity).\n"
                  + " Expected:\n" + _infoPodcasts + "\n"
                  + " Found:\n" + _existingPodcasts, false);
        }
        final Map<String, go3> _columnsEpisodes = new LinkedHashMap<String, go3>();
        _columnsEpisodes.put("guid", new go3(1, 1, "guid", "TEXT", null, true));
        _columnsEpisodes.put("feedUrl", new go3(0, 1, "feedUrl", "TEXT", null, true));
        _columnsEpisodes.put("title", new go3(0, 1, "title", "TEXT", null, true));
        _columnsEpisodes.put("description", new go3(0, 1, "description", "TEXT", null, true));
        _columnsEpisodes.put("audioUrl", new go3(0, 1, "audioUrl", "TEXT", null, true));
        _columnsEpisodes.put("imageUrl", new go3(0, 1, "imageUrl", "TEXT", null, false));
        _columnsEpisodes.put("publishedAt", new go3(0, 1, "publishedAt", "INTEGER", null, true));
        _columnsEpisodes.put("durationMs", new go3(0, 1, "durationMs", "INTEGER", null, true));
        _columnsEpisodes.put("positionMs", new go3(0, 1, "positionMs", "INTEGER", null, true));
        _columnsEpisodes.put("isCompleted", new go3(0, 1, "isCompleted", "INTEGER", null, true));
        _columnsEpisodes.put("isArchived", new go3(0, 1, "isArchived", "INTEGER", null, true));
        _columnsEpisodes.put("downloadState", new go3(0, 1, "downloadState", "TEXT", null, true));
        _columnsEpisodes.put("localPath", new go3(0, 1, "localPath", "TEXT", null, false));
        _columnsEpisodes.put("fileSizeBytes", new go3(0, 1, "fileSizeBytes", "INTEGER", null, true));
        _columnsEpisodes.put("seasonNumber", new go3(0, 1, "seasonNumber", "INTEGER", null, false));
        _columnsEpisodes.put("episodeNumber", new go3(0, 1, "episodeNumber", "INTEGER", null, false));
        _columnsEpisodes.put("lastPlayedAt", new go3(0, 1, "lastPlayedAt", "INTEGER", null, true));
        _columnsEpisodes.put("addedAt", new go3(0, 1, "addedAt", "INTEGER", null, true));
        final Set<ho3> _foreignKeysEpisodes = new LinkedHashSet<ho3>();
        // "CASCADE" and "NO ACTION" must mirror the ON DELETE and ON UPDATE clauses of the
        // episodes CREATE statement.
        _foreignKeysEpisodes.add(new ho3("podcasts", "CASCADE", "NO ACTION", oy3.z("feedUrl"), oy3.z("feedUrl")));
        final Set<io3> _indicesEpisodes = new LinkedHashSet<io3>();
        // Index names and columns must match the CREATE INDEX statements exactly, or validation
        // reports a mismatch.
        _indicesEpisodes.add(new io3("index_episodes_feedUrl", false, oy3.z("feedUrl"), oy3.z("ASC")));
        _indicesEpisodes.add(new io3("index_episodes_publishedAt", false, oy3.z("publishedAt"), oy3.z("ASC")));
        _indicesEpisodes.add(new io3("index_episodes_downloadState", false, oy3.z("downloadState"), oy3.z("ASC")));
        final jo3 _infoEpisodes = new jo3("episodes", _columnsEpisodes, _foreignKeysEpisodes, _indicesEpisodes);
        final jo3 _existingEpisodes = jn1.v("episodes", db);
        if (!_infoEpisodes.equals(_existingEpisodes)) {
          return new j23("episodes(live.fourthepeople.podcasts.data.local.EpisodeEntity).\n"
                  + " Expected:\n" + _infoEpisodes + "\n"
                  + " Found:\n" + _existingEpisodes, false);
        }
        final Map<String, go3> _columnsQueue = new LinkedHashMap<String, go3>();
        _columnsQueue.put("guid", new go3(1, 1, "guid", "TEXT", null, true));
        _columnsQueue.put("position", new go3(0, 1, "position", "INTEGER", null, true));
        _columnsQueue.put("addedAt", new go3(0, 1, "addedAt", "INTEGER", null, true));
        final Set<ho3> _foreignKeysQueue = new LinkedHashSet<ho3>();
        final Set<io3> _indicesQueue = new LinkedHashSet<io3>();
        final jo3 _infoQueue = new jo3("queue", _columnsQueue, _foreignKeysQueue, _indicesQueue);
        final jo3 _existingQueue = jn1.v("queue", db);
        if (!_infoQueue.equals(_existingQueue)) {
          return new j23("queue(live.fourthepeople.podcasts.data.local.QueueEntity).\n"
                  + " Expected:\n" + _infoQueue + "\n"
                  + " Found:\n" + _existingQueue, false);
        }
        return new j23(null, true);
      }
    };
    return _openDelegate;
  }

  @Override
  public vg1 createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> _viewTables = new LinkedHashMap<String, Set<String>>();
    // No views or shadow tables exist, so only these three tables are observed for changes.
    return new vg1(this, _shadowTablesMap, _viewTables, "podcasts", "episodes", "queue");
  }

  @Override
  public void clearAllTables() {
    // room_master_table is not listed, so clearing keeps the identity row.
    performClear(true, "podcasts", "episodes", "queue");
  }

  @Override
  public Map<vi1, List<vi1>> getRequiredTypeConverterClasses() {
    final Map<vi1, List<vi1>> _typeConvertersMap = new LinkedHashMap<vi1, List<vi1>>();
    // One entry per DAO, keyed by the DAO interface and holding the converters its implementation
    // needs.
    _typeConvertersMap.put(az2.a(PodcastDao.class), PodcastDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(az2.a(EpisodeDao.class), EpisodeDao_Impl.Companion.getRequiredConverters());
    _typeConvertersMap.put(az2.a(QueueDao.class), QueueDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<vi1> getRequiredAutoMigrationSpecClasses() {
    // Empty because the schema is at version 1 with no auto-migrations.
    final Set<vi1> _autoMigrationSpecsSet = new LinkedHashSet<vi1>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<f42> createAutoMigrations(
      final Map<vi1, Object> autoMigrationSpecs) {
    final List<f42> _autoMigrations = new ArrayList<f42>();
    return _autoMigrations;
  }

  @Override
  public PodcastDao podcastDao() {
    return (PodcastDao) _podcastDao.getValue();
  }

  private PodcastDao_Impl createPodcastDao(final PodcastDatabase_Impl impl) {
    return new PodcastDao_Impl(impl);
  }

  @Override
  public EpisodeDao episodeDao() {
    return (EpisodeDao) _episodeDao.getValue();
  }

  private EpisodeDao_Impl createEpisodeDao(final PodcastDatabase_Impl impl) {
    return new EpisodeDao_Impl(impl);
  }

  @Override
  public QueueDao queueDao() {
    return (QueueDao) _queueDao.getValue();
  }

  private QueueDao_Impl createQueueDao(final PodcastDatabase_Impl impl) {
    return new QueueDao_Impl(impl);
  }
}
