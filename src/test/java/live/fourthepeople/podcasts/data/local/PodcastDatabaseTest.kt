/*
 * Runs the app's Room database on a file under Robolectric and checks each DAO by writing rows and
 * reading them back. Also covers reopening, a schema mismatch, conflicting inserts, removal of a
 * pruned podcast's episodes, and a live query. @After closes whichever database the field holds at
 * that point.
 */
package live.fourthepeople.podcasts.data.local

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PodcastDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db = PodcastDatabase.open(context, "test.db")

    @After fun close() = db.close()

    private fun podcast(url: String) = PodcastEntity(url, "T$url", "A", "D", null, null, "news", true, 1, 2, true, false, null)

    private fun episode(guid: String, url: String, at: Long) =
        EpisodeEntity(guid, url, "E$guid", "", "http://h/$guid", null, at, 60_000, 0, false, false, "NONE", null, 0, null, null, 0, at)

    @Test fun schemaOpensAndValidatesAgain(): Unit = runBlocking {
        db.podcastDao().upsert(podcast("p"))
        db.close()
        db = PodcastDatabase.open(context, "test.db")
        assertEquals("Tp", db.podcastDao().get("p")?.title)
    }

    @Test fun podcastDaoRoundTrip(): Unit = runBlocking {
        val dao = db.podcastDao()
        dao.upsert(podcast("p"))
        dao.setSpeedOverride("p", 1.5f)
        dao.setAutoDownload("p", true)
        dao.markRefreshed("p", 9)
        // The copy shows that each setter changed only its own field.
        assertEquals(podcast("p").copy(playbackSpeedOverride = 1.5f, autoDownload = true, lastRefreshed = 9), dao.get("p"))
        // A category may hold a comma.
        val domain = dao.get("p")!!.toDomain().copy(categories = listOf("Technology", "Sports, Golf"))
        dao.upsert(domain.toEntity(1))
        assertEquals(domain, dao.get("p")!!.toDomain())
        dao.setSubscribed("p", false, 5)
        assertEquals(emptyList<PodcastEntity>(), dao.subscriptions())
    }

    @Test fun episodeDaoRoundTrip(): Unit = runBlocking {
        db.podcastDao().upsert(podcast("p"))
        db.podcastDao().setAutoDownload("p", true)
        val dao = db.episodeDao()
        dao.insertAll(listOf(episode("a", "p", 1), episode("b", "p", 2)))
        dao.updateMetadata(guid = "a", title = "New", description = "d", enclosureUrl = "u", imageUrl = null, duration = 30, pubDate = 3)
        // The assertion shows the enclosure URL stored as audioUrl, the date as publishedAt, and
        // the duration of 30 as 30_000 ms.
        assertEquals(episode("a", "p", 1).copy(title = "New", description = "d", audioUrl = "u", durationMs = 30_000, publishedAt = 3), dao.get("a"))
        dao.savePosition("b", 10, 100)
        // Only b has a saved play, so it is the most recent, at position 10.
        assertEquals(10L, dao.mostRecentlyPlayed()?.positionMs)
        dao.setDownload("a", "DOWNLOADED", "/f", 7)
        // Episode a is now downloaded, so b is the only one still pending.
        assertEquals(listOf("b"), dao.pendingDownloads(5, 0).map { it.guid })
        assertEquals(listOf("a"), dao.downloadedBefore(50).map { it.guid })
        dao.archive("b")
        assertTrue(dao.pendingDownloads(5, 0).isEmpty())
    }

    @Test fun queueDaoRoundTrip(): Unit = runBlocking {
        val dao = db.queueDao()
        assertEquals(1, dao.nextPosition())
        dao.insert(QueueEntity("a", 1, 0))
        dao.insert(QueueEntity("b", 0, 0))
        // Rows come back ordered by the second constructor value, not by insertion: b with 0 comes
        // before a with 1.
        assertEquals(listOf("b", "a"), dao.rows().map { it.guid })
        assertEquals(1, dao.frontPosition())
        dao.remove("b")
        assertEquals(listOf(QueueEntity("a", 1, 0)), dao.rows())
    }

    @Test fun mismatchedTableIsReported() {
        db.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("test.db").path, null, 0).use {
            it.execSQL("ALTER TABLE queue DROP COLUMN addedAt")
            it.execSQL("DROP TABLE room_master_table") // without its identity row, Room checks the tables themselves
        }
        val e = runCatching { PodcastDatabase.open(context, "test.db") }.exceptionOrNull()
        // Room's check names the mismatched table and its entity class in the exception message.
        assertTrue(e is IllegalStateException && e.message!!.contains("queue(live.fourthepeople.podcasts.data.local.QueueEntity)"))
        // The first database was closed above, so this opens a fresh file to give @After one to
        // close.
        db = PodcastDatabase.open(context, "other.db")
    }

    @Test fun insertAllMarksExistingRows(): Unit = runBlocking {
        db.podcastDao().upsert(podcast("p"))
        db.episodeDao().insertAll(listOf(episode("a", "p", 1)))
        val ids = db.episodeDao().insertAll(listOf(episode("a", "p", 5), episode("b", "p", 2)))
        // The row that was already there is kept: its id comes back as -1 and its publishedAt
        // stays 1, not 5.
        assertEquals(-1L, ids[0])
        assertTrue(ids[1] > 0)
        assertEquals(1L, db.episodeDao().get("a")?.publishedAt)
    }

    @Test fun deletedPodcastTakesEpisodes(): Unit = runBlocking {
        db.podcastDao().upsert(podcast("p"))
        db.episodeDao().insertAll(listOf(episode("a", "p", 1)))
        db.podcastDao().upsert(podcast("p").copy(title = "again"))
        // Upserting an existing podcast keeps its episodes; only pruning an unsubscribed podcast
        // removes them.
        assertEquals("Ea", db.episodeDao().get("a")?.title)
        db.podcastDao().setSubscribed("p", false, 0)
        db.podcastDao().pruneUnsubscribed()
        assertNull(db.episodeDao().get("a"))
    }

    @Test fun observingFlowEmitsTheChange(): Unit = runBlocking {
        val seen = db.podcastDao().observeSubscriptions().produceIn(this)
        // The flow first emits the current list, which is empty, and then a new list after each
        // change.
        assertEquals(0, seen.receive().size)
        db.podcastDao().upsert(podcast("p"))
        assertEquals(listOf("p"), seen.receive().map { it.feedUrl })
        // runBlocking waits for its child coroutines, so the producer has to be cancelled for the
        // test to end.
        seen.cancel()
    }
}
