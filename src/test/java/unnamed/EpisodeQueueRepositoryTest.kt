/*
 * Tests EpisodeQueueRepository over a real PodcastDatabase file. The init block seeds it with
 * podcast "p" and episodes a to d, each 60 s long. The tests check enqueueing to the back and to
 * the front, that reorder replaces the queue, and that a duplicate enqueue or a failing reorder
 * leaves the queue as it was. They also check next-in-queue lookups and that marking an episode
 * completed removes it from the queue.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.data.local.PodcastDatabase
import live.fourthepeople.podcasts.data.local.PodcastEntity
import live.fourthepeople.podcasts.data.local.toEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EpisodeQueueRepositoryTest {
    private val db = PodcastDatabase.open(RuntimeEnvironment.getApplication(), "queue.db")
    private val repo = EpisodeQueueRepository(db.episodeDao(), db.queueDao())

    init {
        runBlocking {
            db.podcastDao().upsert(PodcastEntity("p", "P", "", "", null, null, "", true, 0, 0, true, false, null))
            // Each episode has a duration of 60 s. completeKnownAndUnknown depends on this,
            // because completing "a" sets its position to 60_000 ms.
            db.episodeDao().insertAll(listOf("a", "b", "c", "d").map { EpisodeDomain(it, "p", it, "", "http://h/$it", null, 60, 0, null, null).toEntity() })
        }
    }

    @After fun close() = db.close()

    /**
     * Returns the guids of the queue rows in their stored order.
     */
    private suspend fun queued() = db.queueDao().rows().map { it.guid }

    @Test fun backFrontAndReorder(): Unit = runBlocking {
        listOf("a", "b", "c").forEach { repo.enqueue(it, toFront = false) }
        repo.enqueue("d", toFront = true)
        assertEquals(listOf("d", "a", "b", "c"), queued())
        // A reorder that names only c and a makes the queue exactly that list, so b and d drop
        // out.
        db.queueDao().reorder(listOf("c", "a"))
        assertEquals(listOf("c", "a"), queued())
        // A queued guid aborts the insert, and a reorder that fails on one keeps the old queue.
        assertTrue(runCatching { repo.enqueue("c", toFront = true) }.isFailure)
        assertTrue(runCatching { db.queueDao().reorder(listOf("a", "a")) }.isFailure)
        assertEquals(listOf("c", "a"), queued())
    }

    @Test fun nextInQueue(): Unit = runBlocking {
        // "gone" has no episode row, yet it is queued.
        listOf("a", "b", "gone").forEach { repo.enqueue(it, toFront = false) }
        // For a guid that is not queued, the result is the head of the queue; for the last entry
        // it is null.
        assertEquals("a", repo.getNextInQueue("c")?.id)
        assertEquals("b", repo.getNextInQueue("a")?.id)
        assertNull(repo.getNextInQueue("b"))
        assertNull(repo.getNextInQueue("gone"))
    }

    @Test fun completeKnownAndUnknown(): Unit = runBlocking {
        listOf("a", "unknown").forEach { repo.enqueue(it, toFront = false) }
        repo.markCompleted("a")
        // Completing a guid with no episode does not throw, and that guid stays queued, while "a"
        // leaves the queue.
        repo.markCompleted("unknown")
        assertEquals(listOf("unknown"), queued())
        assertEquals(60_000L, db.episodeDao().get("a")?.takeIf { it.isCompleted }?.positionMs)
    }
}
