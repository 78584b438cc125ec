package unnamed

import android.util.Xml
import java.io.InputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** Reads an RSS 2.0 body with its itunes: tags; anything else is a FeedException. */
@Throws(FeedException::class)
fun parseRss(input: InputStream, feedUrl: String): ParsedFeed {
    val parser = Xml.newPullParser()
    // Namespaces off: itunes tags keep their prefix in parser.name, as in parseOpml.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    try {
        parser.setInput(input, null)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "channel") return readChannel(parser, feedUrl)
        }
    } catch (e: XmlPullParserException) {
        throw FeedException("Not a feed: $feedUrl", e)
    }
    throw FeedException("Not a feed: $feedUrl", null)
}

private fun readChannel(p: XmlPullParser, feedUrl: String): ParsedFeed {
    var title = ""
    var description = ""
    var author = ""
    var htmlUrl: String? = null
    var itunesImage: String? = null
    var rssImage: String? = null
    val categories = LinkedHashSet<String>()
    val episodes = mutableListOf<EpisodeDomain>()
    p.children { name ->
        when (name) {
            "title" -> title = p.readText()
            "description" -> description = p.readText()
            "link" -> htmlUrl = p.readText().ifEmpty { null }
            "itunes:author" -> author = p.readText()
            "itunes:image" -> itunesImage = p.attr("href")
            "image" -> p.children { if (it == "url") rssImage = p.readText().ifEmpty { null } }
            // Subcategories nest inside their parent category.
            "itunes:category" -> {
                p.attr("text")?.let { categories += it }
                p.children { if (it == "itunes:category") p.attr("text")?.let { sub -> categories += sub } }
            }
            "category" -> p.readText().takeIf { it.isNotEmpty() }?.let { categories += it }
            "item" -> readItem(p, feedUrl)?.let { episodes += it }
        }
    }
    val podcast = PodcastDomain(feedUrl, title, description, itunesImage ?: rssImage, author, htmlUrl, categories.toList(), false, 0L, true, false, null)
    return ParsedFeed(podcast, episodes)
}

/** Null for an item without an enclosure: there is nothing to play. */
private fun readItem(p: XmlPullParser, feedUrl: String): EpisodeDomain? {
    var guid: String? = null
    var title = ""
    var description = ""
    var enclosureUrl: String? = null
    var imageUrl: String? = null
    var publishedAt = 0L
    var duration = 0L
    var season: Int? = null
    var episode: Int? = null
    p.children { name ->
        when (name) {
            "guid" -> guid = p.readText().ifEmpty { null }
            "title" -> title = p.readText()
            "description" -> description = p.readText()
            "enclosure" -> enclosureUrl = p.attr("url")
            "itunes:image" -> imageUrl = p.attr("href")
            "pubDate" -> publishedAt = parseRfc822(p.readText())
            "itunes:duration" -> duration = parseDuration(p.readText())
            "itunes:season" -> season = p.readText().toIntOrNull()
            "itunes:episode" -> episode = p.readText().toIntOrNull()
        }
    }
    val audio = enclosureUrl ?: return null
    return EpisodeDomain(
        guid = guid ?: audio,
        feedUrl = feedUrl,
        title = title,
        description = description,
        enclosureUrl = audio,
        imageUrl = imageUrl,
        publishedAt = publishedAt,
        durationSeconds = duration,
        seasonNumber = season,
        episodeNumber = episode,
    )
}

/** Seconds from "s", "m:s" or "h:m:s"; 0 when unreadable. */
fun parseDuration(text: String): Long {
    var seconds = 0L
    for (part in text.trim().split(':')) {
        // Some feeds write fractional seconds ("90.5"); the fraction is dropped.
        val value = part.trim().substringBefore('.').toLongOrNull() ?: return 0L
        seconds = seconds * 60 + value
    }
    return seconds
}

/** Epoch ms from an RFC 822 date, with or without the weekday; 0 when unreadable. */
fun parseRfc822(text: String): Long {
    // Pattern letter Z also reads zone names like GMT when parsing.
    for (pattern in arrayOf("EEE, d MMM yyyy HH:mm:ss Z", "d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm Z")) {
        SimpleDateFormat(pattern, Locale.US).parse(text.trim(), ParsePosition(0))?.let { return it.time }
    }
    return 0L
}

private fun XmlPullParser.attr(name: String): String? = getAttributeValue(null, name)?.trim()?.ifEmpty { null }

/** Calls [block] at each direct child's start tag and returns at this element's end tag; deeper tags are passed over. */
private inline fun XmlPullParser.children(block: (String) -> Unit) {
    val level = depth
    while (true) {
        val event = next()
        if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.END_TAG && depth == level) return
        if (event == XmlPullParser.START_TAG && depth == level + 1) block(name)
    }
}

/** The element's text (CDATA included), skipping any markup nested inside it; ends at its end tag. */
private fun XmlPullParser.readText(): String {
    val level = depth
    val text = StringBuilder()
    while (true) {
        val event = next()
        if (event == XmlPullParser.TEXT) text.append(this.text)
        if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.END_TAG && depth == level) return text.toString().trim()
    }
}
