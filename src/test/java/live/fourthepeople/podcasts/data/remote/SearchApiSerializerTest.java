/*
 * Decodes search results from JSON with kotlinx.serialization into response and podcast classes,
 * then encodes them back. The test then checks that equality, hash and toString agree with the
 * decoded fields. Keys that are absent decode to null, to zero, or to an empty list.
 */
package live.fourthepeople.podcasts.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class SearchApiSerializerTest {
    /**
     * Without this setting, any key the classes don't declare would make decoding throw.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, b -> {
        b.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    });
    private static final KSerializer SERIALIZER = SearchApi$ITunesResponse.Companion.serializer();
    private static final String TWO = "{\"resultCount\":2,\"results\":["
            + "{\"feedUrl\":\"http://a/feed\",\"collectionName\":\"A\",\"artistName\":\"Ann\",\"artworkUrl600\":\"http://a/600\","
            + "\"artworkUrl100\":\"http://a/100\",\"trackCount\":12,\"primaryGenreName\":\"News\",\"kind\":\"podcast\"},"
            + "{\"feedUrl\":\"http://b/feed\",\"collectionName\":\"B\"}]}";

    private SearchApi$ITunesResponse decode(String text) {
        return (SearchApi$ITunesResponse) JSON.decodeFromString(SERIALIZER, text);
    }

    @Test
    public void decodesAndEncodesBack() {
        SearchApi$ITunesResponse response = decode(TWO);
        assertEquals(2, response.results.size());
        SearchApi$ITunesPodcast first = (SearchApi$ITunesPodcast) response.results.get(0);
        assertEquals("A", first.name);
        assertEquals("http://a/600", first.artworkLarge);
        assertEquals(12, first.trackCount);
        assertEquals("News", first.genre);

        String encoded = JSON.encodeToString(SERIALIZER, response);
        // The encoded text begins with results, so resultCount is not written back.
        assertTrue(encoded, encoded.startsWith("{\"results\":[{\"feedUrl\":\"http://a/feed\"") && encoded.endsWith("}]}"));
        SearchApi$ITunesResponse again = decode(encoded);
        assertEquals(response, again);
        assertEquals(response.hashCode(), again.hashCode());
        // toString uses the property names, such as name and artworkLarge, not the JSON keys they
        // were read from.
        assertEquals("ITunesPodcast(feedUrl=http://a/feed, name=A, artist=Ann, artworkLarge=http://a/600, "
                + "artwork=http://a/100, trackCount=12, genre=News)", again.results.get(0).toString());
    }

    @Test
    public void missingKeysGiveNullAndZero() {
        SearchApi$ITunesPodcast second = (SearchApi$ITunesPodcast) decode(TWO).results.get(1);
        assertEquals("B", second.name);
        assertNull(second.artist);
        assertNull(second.artworkLarge);
        assertNull(second.artwork);
        assertNull(second.genre);
        // A missing trackCount reads as 0, not null.
        assertEquals(0, second.trackCount);
        assertEquals(new SearchApi$ITunesPodcast(3, "http://b/feed", "B", null, null, null, 0, null), second);
    }

    @Test
    public void responseWithoutResultsIsEmpty() {
        List results = decode("{\"resultCount\":0}").results;
        assertTrue(results.isEmpty());
        // When the results key is absent the list defaults to empty, so an empty object decodes
        // equal to one with an empty list.
        assertEquals(decode("{\"results\":[]}"), decode("{}"));
    }
}
