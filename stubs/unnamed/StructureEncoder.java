package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx-serialization's CompositeEncoder as the generated serializers call it. */
public final class StructureEncoder {
    private final CompositeEncoder composite;
    // encodeElement names the element that the next encodeInt writes
    private SerialDescriptor descriptor;
    private int index;

    public StructureEncoder(CompositeEncoder composite) {
        this.composite = composite;
    }

    /** kotlin's lazy(mode, initializer), which the build merged into this class. */
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** The generated code inlined the string serializer: this element is a nullable string. */
    public void encodeNullableElement(SerialDescriptor descriptor, int index, String value) {
        composite.encodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, value);
    }

    public boolean encodeElement(SerialDescriptor descriptor, int index) {
        this.descriptor = descriptor;
        this.index = index;
        return true;
    }

    public void encodeInt(int value) {
        composite.encodeIntElement(descriptor, index, value);
    }

    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
