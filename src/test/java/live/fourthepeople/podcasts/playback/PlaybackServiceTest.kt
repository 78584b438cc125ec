/*
 * Creates the playback service under Robolectric with the app's own database and queue. Episodes
 * are played through the session's player while the main looper's clock is moved by hand. Position
 * saves run off the main thread, so the tests poll the stored row or the recorded saves until the
 * expected value appears. The tests cover periodic and final saves, skipped saves, stopping when
 * the task is removed, and what follows when an item ends.
 */
package live.fourthepeople.podcasts.playback

import android.os.Looper.getMainLooper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.PodcastsApplication
import live.fourthepeople.podcasts.data.local.EpisodeDao
import live.fourthepeople.podcasts.data.local.EpisodeEntity
import live.fourthepeople.podcasts.data.local.PodcastDatabase
import live.fourthepeople.podcasts.data.local.PodcastEntity
import live.fourthepeople.podcasts.data.local.toEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponentImpl
import unnamed.EpisodeDomain
import unnamed.EpisodeQueueRepository
import unnamed.MediaItem
import unnamed.Session

/** The service with three queued episodes, "a", "b" then "c", of a minute each. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val app = RuntimeEnvironment.getApplication() as PodcastsApplication
    private val db = (app.component() as AppComponentImpl).databaseProvider.get() as PodcastDatabase
    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own service.
     */
    private val controller = Robolectric.buildService(PlaybackService::class.java).create()
    private val service = controller.get()
    private val player = service.mediaSession.getPlayer()

    init {
        runBlocking {
            db.podcastDao().upsert(PodcastEntity("p", "P", "", "", null, null, "", true, 0, 0, true, false, null))
            db.episodeDao().insertAll(listOf("a", "b", "c").map { EpisodeDomain(it, "p", it, "", "http://h/$it", null, 60, 0, null, null).toEntity() })
            listOf("a", "b", "c").forEach { service.notificationProvider.enqueue(it, false) }
        }
    }

    // Saves run off the main thread, and their coroutines end on it.
    private fun awaitEpisode(guid: String, done: (EpisodeEntity) -> Boolean): EpisodeEntity {
        // Polls up to 500 times at 10 ms, about five seconds in all. Each round first runs what is
        // due on the main looper, so coroutines that finish there can complete.
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            val row = runBlocking { db.episodeDao().get(guid)!! }
            if (done(row)) return row
            Thread.sleep(10)
        }
        throw AssertionError("$guid never got there")
    }

    private fun play(guid: String) {
        // The item comes from the service's own factory, so it carries the episode's guid as its
        // media id, which the saves need.
        val item = runBlocking { service.playerFactory.mediaItemOf(service.notificationProvider.getEpisode(guid)!!) }
        player.setMediaItem(item, 0)
        player.prepare()
        player.play()
    }

    @Test fun lifeSavesThePosition() {
        val session = service.mediaSession
        assertTrue(Session.SESSIONS.containsValue(session))
        play("a")
        // The clock moves the position; at 15 s the periodic save stores it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(20_000L, player.getCurrentPosition())
        awaitEpisode("a") { it.positionMs == 15_000L && it.lastPlayedAt > 0 }
        controller.destroy()
        // Destroying the service stores the final 20 s position in place of the 15 s save.
        assertEquals(20_000L, awaitEpisode("a") { it.positionMs != 15_000L }.positionMs)
        // After destroy, onGetSession gives nothing and the session is gone from the registry.
        assertNull(service.onGetSession(null))
        assertFalse(Session.SESSIONS.containsValue(session))
    }

    @Test fun savesNothingWithoutItemIdOrPosition() {
        val saved = CopyOnWriteArrayList<String>()
        val dao = db.episodeDao()
        // Delegates to the real DAO except for savePosition, which records what would be saved
        // without writing it.
        service.notificationProvider = EpisodeQueueRepository(object : EpisodeDao by dao {
            override suspend fun savePosition(guid: String, positionMs: Long, lastPlayedAt: Long) { saved += "$guid@$positionMs" }
        }, db.queueDao())
        // Four saves are tried: with no item, with an item that has no id, with episode a at 0,
        // and with a at 5 s. Only the last one is recorded.
        service.savePlaybackPosition(player)
        player.setMediaItem(MediaItem(null, "http://h/x", 0), 5_000)
        service.savePlaybackPosition(player)
        play("a")
        service.savePlaybackPosition(player)
        player.setMediaItem(player.getCurrentMediaItem(), 5_000)
        service.savePlaybackPosition(player)
        // Saves run one at a time in order: a save of the cases above would come first.
        repeat(500) { if (saved.isEmpty()) Thread.sleep(10) }
        assertEquals(listOf("a@5000"), saved)
    }

    @Test fun taskRemovedKeepsRunningOnlyWhilePlaying() {
        // Playing with nothing in it: a fresh service, since a stop is for good.
        val empty = Robolectric.buildService(PlaybackService::class.java).create().get()
        empty.mediaSession.getPlayer().play()
        empty.onTaskRemoved(null)
        assertTrue(shadowOf(empty).isStoppedBySelf)
        play("a")
        // While an episode plays, removing the task leaves the service running; after a pause, the
        // same call stops it.
        service.onTaskRemoved(null)
        assertFalse(shadowOf(service).isStoppedBySelf)
        player.pause()
        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test fun endedItemIsCompletedAndTheNextFollows() {
        play("b")
        player.setPlaybackSpeed(1.5f)
        player.endCurrentItem()
        // The ended episode is stored as completed, with its position at the 60 s duration.
        assertEquals(60_000L, awaitEpisode("b") { it.isCompleted }.positionMs)
        assertEquals("c", player.getCurrentMediaItem()?.mediaId)
        assertTrue(player.isPlaying())
        // The podcast has no speed of its own: the settings' one.
        assertEquals(1f, player.getPlaybackSpeed())
        // The ended episode b leaves the queue, while a, which never played to its end, stays.
        assertEquals(listOf("a", "c"), runBlocking { db.queueDao().rows().map { it.guid } })
    }
}
