/*
 * Drives PlaybackController against a real PlaybackService that Robolectric creates. The tests
 * check the state after connecting, loading and playing episodes, the per-podcast speed, progress
 * ticks, toggling and release. The init block seeds podcast p without a speed and podcast q at
 * 1.5x, with 600 s episodes a and b at saved positions 20 s and 40 s. It then builds the service
 * and connects the controller. awaitPlaying pumps the main looper, because player and UI state
 * settle asynchronously.
 */
package unnamed

import android.os.Looper.getMainLooper
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.PodcastsApplication
import live.fourthepeople.podcasts.data.local.PodcastDatabase
import live.fourthepeople.podcasts.data.local.PodcastEntity
import live.fourthepeople.podcasts.data.local.toDomain
import live.fourthepeople.podcasts.data.local.toEntity
import live.fourthepeople.podcasts.playback.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The controller against the real service: "a" was played last (no speed of its own), "b" is of a podcast at 1.5x. */
@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest {
    private val app = RuntimeEnvironment.getApplication() as PodcastsApplication
    private val component = app.component() as AppComponentImpl
    private val db = component.databaseProvider.get() as PodcastDatabase
    private val player: SessionPlayer
    private val playback: PlaybackController
    private val b: Episode

    init {
        b = runBlocking {
            db.podcastDao().upsert(PodcastEntity("p", "P", "", "", null, null, "", true, 0, 0, true, false, null))
            db.podcastDao().upsert(PodcastEntity("q", "Q", "", "", null, null, "", true, 0, 0, true, false, 1.5f))
            db.episodeDao().insertAll(listOf("p" to "a", "q" to "b").map { (feed, guid) -> EpisodeDomain(guid, feed, guid, "", "http://h/$guid", null, 600, 0, null, null).toEntity() })
            db.episodeDao().savePosition("a", 20_000, 2_000)
            db.episodeDao().savePosition("b", 40_000, 0)
            db.episodeDao().get("b")!!.toDomain()
        }
        // The player under test is the one behind the service's media session.
        player = Robolectric.buildService(PlaybackService::class.java).create().get().mediaSession.getPlayer()
        playback = PlaybackController(app, EpisodeRepository(component.queueRepositoryProvider.get() as EpisodeQueueRepository, db.podcastDao()), app.settingsStore)
        // runBlocking waits here until the connection completes, so every test starts connected.
        runBlocking { CoroutineSupport.call { playback.connect(it) } }
    }

    private val state get() = playback.state.value as PlayerUiState

    // Settings are read off the main thread: the main looper runs until the player is there.
    private fun awaitPlaying(guid: String) {
        // Up to 1000 rounds of 10 ms, which is about 10 s in all.
        repeat(1000) {
            shadowOf(getMainLooper()).idle()
            // The player's item, the player's playing flag and the UI state must all agree before
            // the wait ends.
            if (player.getCurrentMediaItem()?.mediaId == guid && player.isPlaying() && state.isPlaying) return
            Thread.sleep(10)
        }
        throw AssertionError("$guid is not playing: $state")
    }

    @Test fun connectThenPlay() {
        assertEquals("a", state.episode?.id)
        assertEquals(20_000L, state.positionMs)
        assertTrue(state.isConnected)
        val controller = playback.mediaController
        // Connecting a second time keeps the same media controller.
        runBlocking { CoroutineSupport.call { playback.connect(it) } }
        assertSame(controller, playback.mediaController)

        playback.playOrLoad(b, null, null)
        awaitPlaying("b")
        // b starts from its saved 40 s, at the 1.5x speed of its podcast.
        assertEquals(40_000L, player.getCurrentPosition())
        assertEquals(1.5f, player.getPlaybackSpeed())
        assertEquals(PlayerUiState(b, true, false, 40_000, 600_000, 1.5f, null, true), state)
        // Progress ticks at the player's speed.
        shadowOf(getMainLooper()).idleFor(2, SECONDS)
        // 2 s of looper time at 1.5x is 3 s of audio: 40_000 + 3_000 = 43_000.
        assertEquals(43_000L, state.positionMs)
    }

    @Test fun toggleWithoutItemLoadsRememberedEpisode() {
        // With no item loaded, the toggle loads the remembered "a" at 20 s and normal speed.
        playback.togglePlayback()
        awaitPlaying("a")
        assertEquals(20_000L, player.getCurrentPosition())
        assertEquals(1.0f, player.getPlaybackSpeed())
        playback.togglePlayback()
        assertFalse(player.isPlaying())
        assertFalse(state.isPlaying)
    }

    @Test fun playOrLoadOfCurrentEpisodeOnlyResumes() {
        playback.playOrLoad(b, null, null)
        awaitPlaying("b")
        shadowOf(getMainLooper()).idleFor(2, SECONDS)
        playback.togglePlayback()
        // Asking for the episode that is already loaded resumes it at 43_000 instead of reloading
        // it from its saved 40_000.
        playback.playOrLoad(b, null, null)
        assertTrue(player.isPlaying())
        assertEquals(43_000L, player.getCurrentPosition())
    }

    @Test fun releaseStopsProgressAndResetsState() {
        playback.playOrLoad(b, null, null)
        awaitPlaying("b")
        playback.release()
        // After release the UI state shows disconnected and stops at its last position, and idling
        // no longer moves it.
        assertTrue(playback.progressJob!!.job.isCancelled)
        assertEquals(PlayerUiState(b, true, false, 40_000, 600_000, 1.5f, null, false), state)
        shadowOf(getMainLooper()).idleFor(2, SECONDS)
        assertEquals(40_000L, state.positionMs)
    }
}
