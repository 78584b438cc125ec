/*
 * Holds one podcast entry from a search result, plus the kotlinx.serialization serializer that
 * maps JSON keys such as collectionName, artistName, artworkUrl600 and primaryGenreName onto its
 * seven fields. Decoding reads the elements in whatever order the decoder gives them and records
 * each one found in a bit mask. The mask-taking constructor then keeps only the marked values and
 * falls back to null, or 0 for trackCount, for the rest. Encoding writes all seven elements in
 * descriptor order. Equality, hashing and the string form each cover all seven fields.
 */
package live.fourthepeople.podcasts.data.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.DataClassHelpers;
import unnamed.SerializerFactory;
import unnamed.SerializerMarker;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;

public final class SearchApi$ITunesPodcast {
    /**
     * Static entry point the serialization runtime uses to get the serializer singleton.
     */
    public static final Companion Companion = new Companion();
    public final String feedUrl;
    public final String name;
    public final String artist;
    public final String artworkLarge;
    public final String artwork;
    public final int trackCount;
    public final String genre;

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Seven elements whose indices come from the order of the addElement calls below;
            // deserialize, serialize and the mask bits all rely on that order, so reordering them
            // would send values to the wrong fields. The true flag marks every element optional,
            // so any key may be absent.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("live.fourthepeople.podcasts.data.remote.SearchApi.ITunesPodcast", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("feedUrl", true);
            // JSON key collectionName fills the field named name; artistName, artworkUrl600,
            // artworkUrl100 and primaryGenreName map to artist, artworkLarge, artwork and genre in
            // the same way.
            pluginGeneratedSerialDescriptor.addElement("collectionName", true);
            pluginGeneratedSerialDescriptor.addElement("artistName", true);
            pluginGeneratedSerialDescriptor.addElement("artworkUrl600", true);
            pluginGeneratedSerialDescriptor.addElement("artworkUrl100", true);
            pluginGeneratedSerialDescriptor.addElement("trackCount", true);
            pluginGeneratedSerialDescriptor.addElement("primaryGenreName", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries line up with element indices 0 to 6; only index 5, trackCount, uses the
            // non-nullable int serializer.
            return new KSerializer[]{SerializerFactory.nullable(), SerializerFactory.nullable(), SerializerFactory.nullable(), SerializerFactory.nullable(), SerializerFactory.nullable(), IntSerializer.INSTANCE, SerializerFactory.nullable()};
        }

        @Override
        public final SearchApi$ITunesPodcast deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = SearchApi$ITunesPodcast.$serializer.descriptor;
            StructureDecoder beginStructure = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            // Bit mask of the elements present in the input
            int seen = 0;
            // Locals start at the same defaults the constructor uses for absent elements.
            int trackCount = 0;
            String feedUrl = null;
            String name = null;
            String artist = null;
            String artworkLarge = null;
            String artwork = null;
            String genre = null;
            boolean decodeDoRemainder = true;
            while (decodeDoRemainder) {
                // Returns the index of the next element found in the input, or -1 once the
                // structure has no more elements.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decodeDoRemainder = false;
                        break;
                    case 0: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        // The previous value is passed in and the result replaces it, so if a key
                        // appears twice the later value is kept.
                        feedUrl = (String) beginStructure.decodeNullableElement(serialDescriptor, 0, feedUrl);
                        // Example: input holding only feedUrl and trackCount ends with seen = 1 |
                        // 32 = 33.
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        name = (String) beginStructure.decodeNullableElement(serialDescriptor, 1, name);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        artist = (String) beginStructure.decodeNullableElement(serialDescriptor, 2, artist);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        artworkLarge = (String) beginStructure.decodeNullableElement(serialDescriptor, 3, artworkLarge);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        artwork = (String) beginStructure.decodeNullableElement(serialDescriptor, 4, artwork);
                        seen |= 16;
                        break;
                    }
                    case 5:
                        // Read as a plain int, unlike the other six elements, which are read as
                        // nullable.
                        trackCount = beginStructure.decodeIntElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        genre = (String) beginStructure.decodeNullableElement(serialDescriptor, 6, genre);
                        seen |= 64;
                        break;
                    }
                    // Any index outside 0 to 6 fails the whole decode.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure before the object is built, so the decoder has finished with
            // this element.
            beginStructure.endStructure(serialDescriptor);
            return new SearchApi$ITunesPodcast(seen, feedUrl, name, artist, artworkLarge, artwork, trackCount, genre);
        }

        /**
         * Writes every element, null strings and a zero trackCount included, in index order;
         * nothing is skipped for matching its default.
         */
        public final void serialize(Encoder encoder, SearchApi$ITunesPodcast iTunesPodcast) {
            SerialDescriptor serialDescriptor = SearchApi$ITunesPodcast.$serializer.descriptor;
            StructureEncoder beginStructure = new StructureEncoder(encoder.beginStructure(serialDescriptor));
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            beginStructure.encodeNullableElement(serialDescriptor, 0, iTunesPodcast.feedUrl);
            beginStructure.encodeNullableElement(serialDescriptor, 1, iTunesPodcast.name);
            beginStructure.encodeNullableElement(serialDescriptor, 2, iTunesPodcast.artist);
            beginStructure.encodeNullableElement(serialDescriptor, 3, iTunesPodcast.artworkLarge);
            beginStructure.encodeNullableElement(serialDescriptor, 4, iTunesPodcast.artwork);
            int trackCount = iTunesPodcast.trackCount;
            // An int element is written in two steps: first the element position, then the value.
            beginStructure.encodeElement(serialDescriptor, 5);
            beginStructure.encodeInt(trackCount);
            beginStructure.encodeNullableElement(serialDescriptor, 6, iTunesPodcast.genre);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Bridge for the untyped interface call; an argument of any other type fails the cast.
         */
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SearchApi$ITunesPodcast) obj);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Each argument is used only when its mask bit is set; otherwise the field takes its default.
     * Example: with seen = 33, only feedUrl (bit 1) and trackCount (bit 32) are kept, and the
     * other five fields become null whatever was passed.
     */
    public SearchApi$ITunesPodcast(int seen, String feedUrl, String name, String artist, String artworkLarge, String artwork, int trackCount, String genre) {
        if ((seen & 1) == 0) {
            this.feedUrl = null;
        } else this.feedUrl = feedUrl;
        if ((seen & 2) == 0) {
            this.name = null;
        } else this.name = name;
        if ((seen & 4) == 0) {
            this.artist = null;
        } else this.artist = artist;
        if ((seen & 8) == 0) {
            this.artworkLarge = null;
        } else this.artworkLarge = artworkLarge;
        if ((seen & 16) == 0) {
            this.artwork = null;
        } else this.artwork = artwork;
        if ((seen & 32) == 0) {
            this.trackCount = 0;
        } else this.trackCount = trackCount;
        if ((seen & 64) == 0) {
            this.genre = null;
        } else this.genre = genre;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null field counts as 0.
        int result = (this.feedUrl == null ? 0 : this.feedUrl.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        result = (result + (this.artworkLarge == null ? 0 : this.artworkLarge.hashCode())) * 31;
        result = (result + (this.artwork == null ? 0 : this.artwork.hashCode())) * 31;
        result = DataClassHelpers.hashWith(this.trackCount, result, 31);
        // Genre is added last without another multiply.
        return result + (this.genre != null ? this.genre.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the field names (name, artist), not the JSON keys.
        StringBuilder builder = DataClassHelpers.startString("ITunesPodcast(feedUrl=", this.feedUrl, ", name=", this.name, ", artist=");
        DataClassHelpers.appendFields(builder, this.artist, ", artworkLarge=", this.artworkLarge, ", artwork=");
        return DataClassHelpers.finishString(builder.append(this.artwork).append(", trackCount=").append(this.trackCount).append(", genre="), this.genre, ")");
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first, then a type check, then a field-by-field comparison;
        // Intrinsics.areEqual treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof SearchApi$ITunesPodcast)) return false;
        SearchApi$ITunesPodcast iTunesPodcast = (SearchApi$ITunesPodcast) other;
        return Intrinsics.areEqual(this.feedUrl, iTunesPodcast.feedUrl)
                && Intrinsics.areEqual(this.name, iTunesPodcast.name)
                && Intrinsics.areEqual(this.artist, iTunesPodcast.artist)
                && Intrinsics.areEqual(this.artworkLarge, iTunesPodcast.artworkLarge)
                && Intrinsics.areEqual(this.artwork, iTunesPodcast.artwork)
                && this.trackCount == iTunesPodcast.trackCount
                && Intrinsics.areEqual(this.genre, iTunesPodcast.genre);
    }
}
