/*
 * Exercises OpmlManager, as built by the app's component, against RSS feeds that an in-process
 * HttpServer serves on a random loopback port. The feeds map holds the body for each path, and
 * hits counts the requests per path, so a test can change what is served and count fetches. The
 * tests cover podcast and episode field parsing, ETag validation with 304 answers, keying items
 * that lack a guid, duration parsing, the load cache, subscribing, OPML export and import, and
 * refresh-all. The server stops after each test.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.PodcastsApplication
import live.fourthepeople.podcasts.data.local.PodcastDatabase
import live.fourthepeople.podcasts.data.local.toDomain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** OpmlManager as the app's component makes it, against feeds served on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class FeedsTest {
    private val app = RuntimeEnvironment.getApplication() as PodcastsApplication
    /**
     * The cast to the implementation exposes the providers, so the test uses the same database and
     * manager that the app builds.
     */
    private val component = app.component() as AppComponentImpl
    private val db = component.databaseProvider.get() as PodcastDatabase
    private val opml = component.opmlManagerProvider.get() as OpmlManager
    /**
     * Both maps are concurrent because the server's handler runs on its own thread while the test
     * thread writes and reads them.
     */
    private val feeds = ConcurrentHashMap<String, String>()
    private val hits = ConcurrentHashMap<String, Int>()

    // Each feed's ETag is its body's hash, so an unchanged feed answers 304; an unknown path 404.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path.drop(1)
            hits.merge(path, 1, Int::plus)
            val body = feeds[path]
            // The ETag is computed even for a missing body, but it is sent only with a 200 answer.
            val etag = "\"${body.hashCode()}\""
            when {
                // A length of -1 tells HttpServer that no body follows.
                body == null -> ex.sendResponseHeaders(404, -1)
                ex.requestHeaders.getFirst("If-None-Match") == etag -> ex.sendResponseHeaders(304, -1)
                else -> body.toByteArray().let {
                    ex.responseHeaders.add("ETag", etag)
                    ex.sendResponseHeaders(200, it.size.toLong())
                    ex.responseBody.write(it)
                }
            }
            // Closing the exchange ends the response, so the client sees it complete.
            ex.close()
        }
        start()
    }

    @After fun stop() = server.stop(0)

    /**
     * The server was bound to port 0, so the port it actually got comes from its address.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    /**
     * A null guid leaves out the guid element. The enclosure points to audio/<title>.mp3 on this
     * server.
     */
    private fun item(guid: String?, title: String, extra: String = "") =
        "<item>${guid?.let { "<guid>$it</guid>" } ?: ""}<title>$title</title><enclosure url=\"${url("audio/$title.mp3")}\"/>$extra</item>"

    private fun serve(path: String, title: String, vararg items: String) {
        // The nested itunes categories followed by the plain category are expected to come out as
        // Arts, Books, Talk. The CDATA keeps the HTML in the description as it stands.
        feeds[path] = "<rss xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>$title</title>" +
            "<link>https://example.org/$path</link><description><![CDATA[About <b>$title</b>]]></description>" +
            "<itunes:author>Ann</itunes:author><itunes:image href=\"https://example.org/$path.png\"/>" +
            "<itunes:category text=\"Arts\"><itunes:category text=\"Books\"/></itunes:category><category>Talk</category>" +
            items.joinToString("") + "</channel></rss>"
    }

    private fun episodes(path: String) = runBlocking {
        // Finds the guids for the feed with raw SQL, then loads each one through the DAO, keyed by
        // guid.
        db.query("SELECT guid FROM episodes WHERE feedUrl = ?", arrayOf(url(path))).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
            .associateWith { db.episodeDao().get(it)!! }
    }

    @Test fun refreshStoresPodcastAndEpisodes() = runBlocking<Unit> {
        // 02 Jan 2024 10:00 GMT is 1704189600000 ms, and 1:02:03 is 3723 s, which is 3_723_000 ms.
        serve("a", "Show A", item("g1", "one", "<pubDate>Tue, 02 Jan 2024 10:00:00 GMT</pubDate><itunes:duration>1:02:03</itunes:duration>" +
            "<itunes:season>2</itunes:season><itunes:episode>5</itunes:episode><itunes:image href=\"https://example.org/1.png\"/>"))
        val podcast = opml.refreshPodcast(url("a"), force = false)!!
        assertEquals(listOf("Show A", "About <b>Show A</b>", "Ann", "https://example.org/a.png", "https://example.org/a", listOf("Arts", "Books", "Talk")),
            listOf(podcast.title, podcast.description, podcast.author, podcast.imageUrl, podcast.htmlUrl, podcast.categories))
        val one = episodes("a").getValue("g1")
        assertEquals(listOf<Any?>("one", url("audio/one.mp3"), "https://example.org/1.png", 1704189600000L, 3723_000L, 2, 5),
            listOf(one.title, one.audioUrl, one.imageUrl, one.publishedAt, one.durationMs, one.seasonNumber, one.episodeNumber))
        // The validator is stored in the DataStore under the key that FeedHttpClient derives from
        // the feed URL.
        assertEquals("\"${feeds["a"].hashCode()}\"", app.dataStore.data.first()[FeedHttpClient(app).etagKey(url("a"))])

        // A changed feed, forced: the new episode is stored and the existing one updated.
        serve("a", "Show A", item("g1", "one again"), item("g2", "two"))
        opml.refreshPodcast(url("a"), force = true)
        assertEquals(mapOf("g1" to "one again", "g2" to "two"), episodes("a").mapValues { it.value.title })
    }

    @Test fun notModifiedGivesNullAndKeepsTheStore() = runBlocking {
        serve("a", "Show A", item("g1", "one"))
        val first = opml.refreshPodcast(url("a"), force = false)
        // The second unforced refresh sends the stored ETag, gets a 304 and returns null; both
        // requests reach the server.
        assertNull(opml.refreshPodcast(url("a"), force = false))
        assertEquals(2, hits["a"])
        assertEquals(first, db.podcastDao().get(url("a"))!!.toDomain())
        assertEquals(setOf("g1"), episodes("a").keys)
    }

    @Test fun itemWithoutGuidIsKeyedByItsEnclosure() = runBlocking {
        // The second item has neither a guid nor an enclosure, so only the bare item is stored,
        // keyed by its enclosure URL.
        serve("a", "Show A", item(null, "bare"), "<item><title>no audio</title></item>")
        opml.refreshPodcast(url("a"), force = false)
        assertEquals(setOf(url("audio/bare.mp3")), episodes("a").keys)
    }

    @Test fun durationInEachForm() {
        // "95" is 95 s, "4:05" is 4·60+5 = 245, "1:02:03" is 3600+120+3 = 3723, and text that does
        // not parse gives 0.
        assertEquals(listOf(95L, 245L, 3723L, 0L), listOf("95", "4:05", "1:02:03", "soon").map(::parseDuration))
    }

    @Test fun loadFetchesOnceWithinTheHour() = runBlocking {
        serve("a", "Show A", item("g1", "one"))
        val first = opml.loadPodcast(url("a"))
        assertEquals(first, opml.loadPodcast(url("a")))
        assertEquals(1, hits["a"])
        // An hour on, with no server answering, the stale copy is what there is.
        db.podcastDao().markRefreshed(url("a"), 0)
        server.stop(0)
        assertEquals(first.copy(lastRefreshed = 0), opml.loadPodcast(url("a")))
    }

    @Test fun subscribeFetchesOnlyWhatIsNotStored() = runBlocking {
        serve("a", "Show A", item("g1", "one"))
        opml.subscribe(url("a"))
        // The second subscribe finds the podcast already stored and makes no request.
        opml.subscribe(url("a"))
        assertEquals(1, hits["a"])
        assertTrue(db.podcastDao().get(url("a"))!!.isSubscribed)
        // The 404 for "missing" surfaces as a FeedException, and no row is stored.
        assertTrue(runCatching { opml.subscribe(url("missing")) }.exceptionOrNull() is FeedException)
        assertNull(db.podcastDao().get(url("missing")))
    }

    @Test fun exportThenImportIntoAnEmptyStore() = runBlocking {
        serve("a", "Show A", item("g1", "one"))
        // The entity in the feed XML parses to "Show & B", and the export has to escape it again.
        serve("b", "Show &amp; B", item("g2", "two"))
        opml.subscribe(url("a"))
        opml.subscribe(url("b"))
        val exported = opml.buildOpml()
        assertTrue(exported, exported.contains("title=\"Show &amp; B\"") && exported.contains("xmlUrl=\"${url("a")}\""))

        // A fresh install: no stored podcasts and no validators, or the import would get 304s.
        app.dataStore.edit { it.clear() }
        // A new database file and a new OpmlManager that shares FeedHttpClient, whose DataStore
        // has just been cleared.
        val empty = PodcastDatabase.open(app, "empty.db")
        val other = OpmlManager(empty.podcastDao(), empty.episodeDao(), FeedHttpClient(app), AppScope())
        // Adds an outline whose feed answers 404. The count of 2 shows that this outline does not
        // count.
        val withFailing = exported.replace("</body>", "<outline text=\"Gone\" xmlUrl=\"${url("missing")}\"/></body>")
        assertEquals(2, other.parseOpml(withFailing.byteInputStream()))
        assertEquals(listOf("Show & B", "Show A"), empty.podcastDao().subscriptions().map { it.title })
        empty.close()
    }

    @Test fun importCountsDistinctWorkingUrls() = runBlocking {
        serve("a", "Show A", item("g1", "one"))
        val outlines = listOf("a", "a", "missing").joinToString("") { "<outline text=\"$it\" xmlUrl=\"${url(it)}\"/>" }
        // Outlines nested in a folder are found. The duplicate "a" is fetched once and the failing
        // one is not counted, which gives 1.
        assertEquals(1, opml.parseOpml("<opml><body><outline text=\"folder\">$outlines</outline></body></opml>".byteInputStream()))
        assertEquals(1, hits["a"])
    }

    @Test fun refreshAllSkipsAFailingFeed() = runBlocking {
        for (p in listOf("a", "b")) serve(p, p, item("g$p", p)).also { opml.subscribe(url(p)) }
        // With "a" removed, its refresh gets a 404, so refreshAll returns only the refreshed "b".
        feeds.remove("a")
        serve("b", "b", item("gb", "b"), item("g3", "three"))
        assertEquals(listOf("b"), opml.refreshAll().map { it.title })
    }
}
