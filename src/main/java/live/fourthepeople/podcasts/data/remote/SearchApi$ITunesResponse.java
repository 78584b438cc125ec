/*
 * Wraps the results list of a search response together with its serializer. The list serializer is
 * created lazily and kept in a static array, so the descriptor's child serializers, decoding and
 * encoding all share one instance. The single results key is optional, and when it is absent the
 * constructor stores an empty list. Equality, hashing and the string form all delegate to that
 * list.
 */
package live.fourthepeople.podcasts.data.remote;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.MergedLambda;
import unnamed.SerializerMarker;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;

public final class SearchApi$ITunesResponse {
    public static final Companion Companion = new Companion();
    // Lazily created serializer for the results list
    public static final Lazy[] serializers = new Lazy[]{StructureEncoder.lazy(LazyThreadSafetyMode.PUBLICATION, new MergedLambda((byte) 26))};
    /**
     * Set to an empty list rather than null when the input has no results key.
     */
    public final List results;

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("live.fourthepeople.podcasts.data.remote.SearchApi.ITunesResponse", INSTANCE, 1);
            // Only element, at index 0, marked optional.
            pluginGeneratedSerialDescriptor.addElement("results", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Forces the lazy slot on first use; later calls get the same instance.
            return new KSerializer[]{(KSerializer) SearchApi$ITunesResponse.serializers[0].getValue()};
        }

        @Override
        public final SearchApi$ITunesResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = SearchApi$ITunesResponse.$serializer.descriptor;
            StructureDecoder beginStructure = new StructureDecoder(decoder.beginStructure(serialDescriptor));
            // The static array is read once so the loop does not look it up on every element.
            Lazy[] lazySerializers = SearchApi$ITunesResponse.serializers;
            List list = null;
            int seen = 0;
            boolean decodeDoRemainder = true;
            while (decodeDoRemainder) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decodeDoRemainder = false;
                        break;
                    case 0:
                        // The previous list is passed in and the result replaces it, so a repeated
                        // results key keeps the later list.
                        list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), list);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new SearchApi$ITunesResponse(seen, list);
        }

        public final void serialize(Encoder encoder, SearchApi$ITunesResponse response) {
            SerialDescriptor serialDescriptor = SearchApi$ITunesResponse.$serializer.descriptor;
            StructureEncoder beginStructure = new StructureEncoder(encoder.beginStructure(serialDescriptor));
            // The results list is always written, even when empty.
            beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) SearchApi$ITunesResponse.serializers[0].getValue(), response.results);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (SearchApi$ITunesResponse) obj);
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
     * Bit 0 of the mask says whether results was decoded; when it is clear, EmptyList.INSTANCE is
     * stored and the list argument is ignored.
     */
    public SearchApi$ITunesResponse(int seen, List list) {
        if ((seen & 1) == 0) {
            this.results = EmptyList.INSTANCE;
        } else {
            this.results = list;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Instances that are not identical are equal only when both are responses with equal
        // lists.
        if (this != obj) {
            return (obj instanceof SearchApi$ITunesResponse) && Intrinsics.areEqual(this.results, ((SearchApi$ITunesResponse) obj).results);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the list's hash, so responses with equal lists hash alike, which keeps it
        // consistent with equals.
        return this.results.hashCode();
    }

    @Override
    public String toString() {
        return "ITunesResponse(results=" + this.results + ")";
    }
}
