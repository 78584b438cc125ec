package unnamed;

/** Stand-in for the marker that the serialization plugin puts on its synthesized serializers. */
public @interface SerializerMarker {
}
