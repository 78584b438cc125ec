package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import live.fourthepeople.podcasts.data.remote.SearchApi$ITunesPodcast;

/** The app's lambdas that its build merged into one class; the kind picks the body. */
public final class MergedLambda implements Function0<Object> {
    private final byte kind;

    public MergedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 26:
                // The serializer of SearchApi$ITunesResponse.results
                return BuiltinSerializersKt.ListSerializer(SearchApi$ITunesPodcast.Companion.serializer());
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
