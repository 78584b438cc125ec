package unnamed

import android.Manifest
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.PodcastsApplication
import live.fourthepeople.podcasts.data.local.PodcastDatabase
import live.fourthepeople.podcasts.sync.AutoDownloadWorker
import live.fourthepeople.podcasts.sync.RefreshWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The workers as WorkManager creates them through the app's factory, against a local feed and audio server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication() as PodcastsApplication
    private val component = app.component() as AppComponentImpl
    private val db = component.databaseProvider.get() as PodcastDatabase
    private val workManager = WorkManager.getInstance(app)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val feedUrl get() = "http://127.0.0.1:${server.address.port}/feed"
    private val items = mutableListOf("ep1")
    private val audio = ByteArray(3000) { it.toByte() }
    private var audioStatus = 200
    private var etags = true

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    @Before
    fun setUp() {
        // The feed's ETag names its episode count, so an unchanged feed answers 304.
        server.createContext("/feed") { exchange ->
            val etag = "\"v${items.size}\""
            if (exchange.requestHeaders.getFirst("If-None-Match") == etag) {
                exchange.sendResponseHeaders(304, -1)
                exchange.close()
                return@createContext
            }
            if (etags) exchange.responseHeaders.add("ETag", etag)
            send(exchange, 200, items.joinToString("", "<rss><channel><title>Show</title>", "</channel></rss>") {
                "<item><guid>$it</guid><title>$it</title><enclosure url=\"${feedUrl.removeSuffix("feed")}audio/$it\" type=\"audio/mpeg\"/></item>"
            }.toByteArray())
        }
        server.createContext("/audio/") { send(it, audioStatus, audio) }
        server.start()
        // The app's start ran the periodic refresh once; wait until it is done, so it doesn't meet these runs.
        pollUntil { workManager.getWorkInfosForUniqueWork("refresh").get().singleOrNull()?.let { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + 60_000 } == true }
        runBlocking {
            (component.opmlManagerProvider.get() as OpmlManager).subscribe(feedUrl)
            db.podcastDao().setAutoDownload(feedUrl, true)
        }
    }

    @After
    fun tearDown() = server.stop(0)

    private inline fun <reified W : CoroutineWorker> run(attempt: Int = 0): Result =
        runBlocking { TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workManager).setRunAttemptCount(attempt).build().doWork() }

    private fun episode(guid: String) = runBlocking { db.episodeDao().get(guid)!! }

    private fun downloads() = workManager.getWorkInfosForUniqueWork("auto_download").get()

    @Test
    fun refreshPassesNewEpisodesOnToTheAutoDownload() {
        items += "ep2"
        assertEquals(Result.success(), run<RefreshWorker>())
        // The auto-download that the refresh started ran under WorkManager through the app's factory.
        pollUntil { downloads().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals("DOWNLOADED", episode("ep2").downloadState)
        // Android 13 and later show the new-episode notification only when the manifest declares this (the host here doesn't read it back).
        assertTrue("\"${Manifest.permission.POST_NOTIFICATIONS}\"" in javaClass.getResource("/robolectric-manifest/AndroidManifest.xml")!!.readText())
    }

    @Test
    fun autoDownloadStoresTheFileItsSizeAndState() {
        // Published later, but stored before the retention and not downloaded (as finish leaves them): they take no slot.
        runBlocking { db.episodeDao().insertAll((1..3).map { episode("ep1").copy(guid = "old$it", publishedAt = 1L shl 40, addedAt = 0) }) }
        assertEquals(Result.success(), run<AutoDownloadWorker>())
        val stored = episode("ep1")
        assertEquals("DOWNLOADED", stored.downloadState)
        assertEquals(audio.size.toLong(), stored.fileSizeBytes)
        assertArrayEquals(audio, File(stored.localPath!!).readBytes())
    }

    @Test
    fun throwingDownloadRetriesAndStopsAtTheThirdAttempt() {
        audioStatus = 500
        assertEquals(listOf(Result.retry(), Result.retry(), Result.failure()), (0..2).map { run<AutoDownloadWorker>(it) })
        assertEquals("NONE", episode("ep1").downloadState)
    }

    @Test
    fun nothingNewPassesNothingOn() {
        etags = false // the whole feed again, with no episode in it that is new
        assertEquals(Result.success(), run<RefreshWorker>())
        assertTrue(downloads().isEmpty())
    }
}
