/*
 * Forwards each decoding call to the wrapped kotlinx-serialization CompositeDecoder; unlike that
 * interface, decodeNullableElement always reads with the string serializer instead of taking one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;

/** Stand-in for kotlinx-serialization's CompositeDecoder as the generated serializers call it. */
public final class StructureDecoder {
    private final CompositeDecoder composite;

    public StructureDecoder(CompositeDecoder composite) {
        this.composite = composite;
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(descriptor);
    }

    /** The generated code inlined the string serializer: this element is a nullable string. */
    public String decodeNullableElement(SerialDescriptor descriptor, int index, String previous) {
        return composite.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, previous);
    }

    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(descriptor, index);
    }

    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object previous) {
        return composite.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
