package unnamed;

/** Stand-in for compose's IntOffset: x in the high 32 bits, y in the low. */
public final class ComposeOffset {
    public final long packedValue;

    public ComposeOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
