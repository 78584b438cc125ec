package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx-serialization's `nullable` builder, called by the generated code for its strings. */
public final class SerializerFactory {
    private SerializerFactory() {
    }

    public static KSerializer nullable() {
        return BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    }
}
