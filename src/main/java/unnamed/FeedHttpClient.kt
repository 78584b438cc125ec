package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first

/** Fetches feeds over HTTP; the cache validators of each feed live in the app's DataStore under keys named by the feed URL. */
class FeedHttpClient(val context: Context) {
    fun etagKey(feedUrl: String) = stringPreferencesKey("etag:$feedUrl")

    fun lastModifiedKey(feedUrl: String) = stringPreferencesKey("lastModified:$feedUrl")

    fun open(feedUrl: String): HttpURLConnection =
        (URL(feedUrl).openConnection() as? HttpURLConnection ?: throw IOException("Not an HTTP URL: $feedUrl")).apply {
            connectTimeout = 15_000
            readTimeout = 30_000
            instanceFollowRedirects = true
        }
}

/** The feed's podcast carries defaults for the user's settings; refreshPodcast keeps the stored ones. */
data class ParsedFeed(val podcast: PodcastDomain, val episodes: List<EpisodeDomain>)

/** A 200 response: the parsed feed and the validators to send next time. */
data class FeedResult(val payload: ParsedFeed, val etag: String?, val lastModified: String?)

/** The app's one Preferences DataStore, shared with the settings. */
val Context.dataStore: DataStore<Preferences>
    get() = DataStores.create(this)

/** Null for 304 Not Modified, or when no server answers; a forced fetch sends no validators. */
@Throws(FeedException::class)
suspend fun fetchFeed(feedUrl: String, force: Boolean, feedClient: FeedHttpClient): FeedResult? {
    val prefs = if (force) null else feedClient.context.dataStore.data.first()
    val connection = try {
        feedClient.open(feedUrl)
    } catch (e: IOException) {
        throw FeedException("Bad feed URL $feedUrl", e)
    }
    try {
        prefs?.get(feedClient.etagKey(feedUrl))?.let { connection.setRequestProperty("If-None-Match", it) }
        prefs?.get(feedClient.lastModifiedKey(feedUrl))?.let { connection.setRequestProperty("If-Modified-Since", it) }
        // No answer at all gives nothing, as a 304 does: callers fall back on their stored copy.
        val code = try { connection.responseCode } catch (e: IOException) { return null }
        if (code == HttpURLConnection.HTTP_NOT_MODIFIED) return null
        if (code !in 200..299) throw FeedException("HTTP $code for $feedUrl", null)
        val feed = connection.inputStream.use { parseRss(it, feedUrl) }
        return FeedResult(feed, connection.getHeaderField("ETag"), connection.getHeaderField("Last-Modified"))
    } catch (e: IOException) {
        throw FeedException("Could not fetch $feedUrl", e)
    } finally {
        connection.disconnect()
    }
}

/** Keeps the validators of the latest response; one the server no longer sends is dropped. */
fun saveValidators(prefs: MutablePreferences, etag: String?, lastModified: String?, feedClient: FeedHttpClient, feedUrl: String) {
    val etagKey = feedClient.etagKey(feedUrl)
    val lastModifiedKey = feedClient.lastModifiedKey(feedUrl)
    if (etag != null) prefs[etagKey] = etag else prefs.remove(etagKey)
    if (lastModified != null) prefs[lastModifiedKey] = lastModified else prefs.remove(lastModifiedKey)
}
