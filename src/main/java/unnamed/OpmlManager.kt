/*
 * Keeps a local podcast and episode store in step with remote feeds and moves subscriptions in and
 * out as OPML XML. refreshPodcast is the hub: it fetches a feed on the IO dispatcher, merges the
 * parsed fields with per-user settings from any stored row, upserts the podcast and its episodes,
 * then saves the response's cache validators to a DataStore. loadPodcast, subscribe, parseOpml and
 * refreshAll all go through it. When it returns null, each caller falls back to the stored row,
 * throws or skips that feed. buildOpml only reads subscriptions and writes an OPML 1.0 document.
 */
package unnamed

import android.util.Xml
import androidx.datastore.preferences.core.edit
import java.io.InputStream
import java.io.StringWriter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.fourthepeople.podcasts.data.local.EpisodeDao
import live.fourthepeople.podcasts.data.local.PodcastDao
import live.fourthepeople.podcasts.data.local.toDomain
import live.fourthepeople.podcasts.data.local.toDomainPodcasts
import live.fourthepeople.podcasts.data.local.toEntity
import org.xmlpull.v1.XmlPullParser

class OpmlManager(
    private val podcastDao: PodcastDao,
    private val episodeDao: EpisodeDao,
    private val feedClient: FeedHttpClient,
    private val appScope: AppScope
) {

    /**
     * Returns the stored podcast if it was refreshed within the last hour; otherwise
     * refreshes it, falling back to the stored copy.
     */
    suspend fun loadPodcast(feedUrl: String): PodcastDomain {
        val cached = podcastDao.get(feedUrl)
        // The limit is 60 × 60 × 1000 = 3,600,000 ms. A row refreshed 59 minutes ago is returned
        // with no network call, while one refreshed 61 minutes ago triggers a refresh.
        if (cached != null && System.currentTimeMillis() - cached.lastRefreshed < 60L * 60L * 1000L) {
            return cached.toDomain()
        }
        // Passes force = true, unlike subscribe and refreshAll, which pass false.
        val refreshed = refreshPodcast(feedUrl, force = true)
        if (refreshed != null) return refreshed
        if (cached != null) return cached.toDomain()
        // error throws IllegalStateException only when the refresh returned null and no row was
        // stored.
        error("Could not load $feedUrl")
    }

    @Throws(FeedException::class)
    suspend fun subscribe(feedUrl: String) {
        val cached = podcastDao.get(feedUrl)
        // Any stored row, subscribed or not, skips the fetch, so only the flag and timestamp
        // change.
        if (cached == null) {
            refreshPodcast(feedUrl, force = false)
                ?: throw FeedException("Could not load $feedUrl", null)
        }
        podcastDao.setSubscribed(feedUrl, true, System.currentTimeMillis())
    }

    suspend fun buildOpml(): String {
        val podcasts = podcastDao.subscriptions().toDomainPodcasts()
        val writer = StringWriter()
        val serializer = Xml.newSerializer()
        serializer.setOutput(writer)
        // This xmlpull feature asks the serializer to indent the output.
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
        serializer.startDocument("UTF-8", true)
        serializer.startTag(null, "opml")
        serializer.attribute(null, "version", "1.0")
        serializer.startTag(null, "head")
        serializer.startTag(null, "title")
        serializer.text("Podcast subscriptions")
        serializer.endTag(null, "title")
        serializer.endTag(null, "head")
        serializer.startTag(null, "body")
        for (podcast in podcasts) {
            serializer.startTag(null, "outline")
            serializer.attribute(null, "type", "rss")
            serializer.attribute(null, "text", podcast.title)
            serializer.attribute(null, "title", podcast.title)
            serializer.attribute(null, "xmlUrl", podcast.feedUrl)
            // The htmlUrl attribute is written only when the podcast has one.
            podcast.htmlUrl?.let { serializer.attribute(null, "htmlUrl", it) }
            serializer.endTag(null, "outline")
        }
        serializer.endTag(null, "body")
        serializer.endTag(null, "opml")
        serializer.endDocument()
        return writer.toString()
    }

    suspend fun parseOpml(stream: InputStream): Int {
        val parser = Xml.newPullParser()
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
        // A null encoding lets the parser detect the encoding from the stream.
        parser.setInput(stream, null)
        val found = mutableListOf<OpmlOutline>()
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "outline".equals(parser.name, ignoreCase = true)) {
                val xmlUrl = parser.getAttributeValue(null, "xmlUrl")
                if (!xmlUrl.isNullOrBlank()) {
                    // The title is taken from text, then title, then the URL. For example, an
                    // outline with only xmlUrl="a" gets the title "a".
                    val title = parser.getAttributeValue(null, "text")
                        ?: parser.getAttributeValue(null, "title")
                        ?: xmlUrl
                    found += OpmlOutline(title, xmlUrl)
                }
            }
            eventType = parser.next()
        }
        var added = 0
        // distinctBy keeps the first outline for each URL, so duplicates are subscribed once.
        // added counts every subscribe call that did not throw, including feeds that were already
        // stored.
        for (outline in found.distinctBy { it.xmlUrl }) {
            // runCatching absorbs any failure from one feed so the loop continues, but a
            // CancellationException is rethrown so coroutine cancellation still propagates.
            runCatching {
                subscribe(outline.xmlUrl)
                added += 1
            }.onFailure { if (it is CancellationException) throw it }
        }
        return added
    }

    /**
     * Fetches the feed, stores the podcast and its episodes, and returns the
     * resulting [PodcastDomain], or null if the fetch gave no result.
     */
    suspend fun refreshPodcast(feedUrl: String, force: Boolean): PodcastDomain? {
        // A null fetch result returns null before the store is touched.
        val result = withContext(Dispatchers.IO) {
            fetchFeed(feedUrl, force = force, feedClient = feedClient)
        } ?: return null
        val parsed = result.payload
        // The stored row is read again so that user settings survive the refresh. A new podcast
        // defaults to unsubscribed, notifications on, auto-download off, no speed override and
        // subscribedAt 0.
        val cached = podcastDao.get(feedUrl)
        val parsedPodcast = parsed.podcast
        val podcast = PodcastDomain(
            feedUrl = parsedPodcast.feedUrl,
            title = parsedPodcast.title,
            description = parsedPodcast.description,
            imageUrl = parsedPodcast.imageUrl,
            author = parsedPodcast.author,
            htmlUrl = parsedPodcast.htmlUrl,
            categories = parsedPodcast.categories,
            isSubscribed = cached?.isSubscribed ?: false,
            lastRefreshed = System.currentTimeMillis(),
            newEpisodeNotifications = cached?.newEpisodeNotifications ?: true,
            autoDownload = cached?.autoDownload ?: false,
            playbackSpeedOverride = cached?.playbackSpeedOverride
        )
        podcastDao.upsert(podcast.toEntity(subscribedAt = cached?.subscribedAt ?: 0L))
        // The list of newly inserted episodes returned here is not used by this method.
        upsertEpisodes(parsed.episodes)

        // Store the response's cache validators for this feed.
        val etag = result.etag
        val lastModified = result.lastModified
        // The validators are written inside one edit transaction, keyed by this feed.
        feedClient.context.dataStore.edit { prefs ->
            saveValidators(prefs, etag, lastModified, feedClient, feedUrl)
        }
        return podcast
    }

    /**
     * Refreshes every subscription (validators sent) and returns the podcasts that gained
     * episodes. One failing feed does not stop the rest.
     */
    suspend fun refreshAll(): List<PodcastDomain> =
        podcastDao.subscriptions().mapNotNull { podcast ->
            val since = System.currentTimeMillis()
            // since is taken before this podcast's refresh, so addedSince only reports episodes
            // stored by that refresh. Podcasts without new episodes map to null and are dropped.
            // Only FeedException is caught here.
            try {
                refreshPodcast(podcast.feedUrl, force = false)?.takeIf { episodeDao.addedSince(it.feedUrl, since) }
            } catch (e: FeedException) {
                null
            }
        }

    /**
     * Inserts [episodes]; rows that already exist only get their metadata updated.
     * Returns the episodes that were newly inserted.
     */
    suspend fun upsertEpisodes(episodes: List<EpisodeDomain>): List<EpisodeDomain> {
        // An empty list returns early without calling the DAO.
        if (episodes.isEmpty()) return emptyList()
        val rows = episodes.map { it.toEntity() }
        // The ids line up by index with episodes, and -1 is treated as an episode that is already
        // stored.
        val ids = episodeDao.insertAll(rows)
        val inserted = mutableListOf<EpisodeDomain>()
        ids.forEachIndexed { idx, id ->
            val incoming = episodes[idx]
            if (id == -1L) {
                // Already stored: update only its metadata.
                episodeDao.updateMetadata(
                    guid = incoming.guid,
                    title = incoming.title,
                    description = incoming.description,
                    enclosureUrl = incoming.enclosureUrl,
                    imageUrl = incoming.imageUrl,
                    duration = incoming.durationSeconds,
                    pubDate = incoming.publishedAt
                )
            } else {
                inserted += incoming
            }
        }
        return inserted
    }

    companion object
}
