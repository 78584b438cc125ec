/*
 * Value wrapper for a two-float size packed into one long. Static helpers read the width, height
 * and smaller absolute side directly from the packed bits.
 */
package unnamed;

public final class Size {
    public final long packedValue;

    public Size(long input) {
        this.packedValue = input;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final float getWidth(long packed) {
        // Width is held in the high 32 bits and height in the low 32 bits.
        long width = (packed >> 32);
        // For example, 2.0f wide and 1.0f high packs to 0x400000003F800000L; the cast keeps the
        // low 32 bits of the shifted value, 0x40000000, which reads back as 2.0f.
        return Float.intBitsToFloat((int) width);
    }

    public static final float getMinDimension(long packed) {
        // Masking with 0x7FFFFFFF clears each half's sign bit, so the minimum is taken over
        // absolute values: (-3, 2) gives 2.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 2147483647L)),
                Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final float getHeight(long packed) {
        long height = (packed & 4294967295L);
        return Float.intBitsToFloat((int) height);
    }

    // 9205357640488583168L packs two NaN halves and marks an unspecified size.
    public static final boolean isEmpty(long packed) {
        // The sentinel test is needed because NaN halves compare false against 0. The
        // non-short-circuit | evaluates all three tests, and any one of them makes the size empty.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (packed & 4294967295L)) <= 0.0F;
    }

    public static String describe(long packed) {
        if (packed != 9205357640488583168L) {
            return StringsFormat.concat("Size(", Equality.format(Float.intBitsToFloat((int) (packed >> 32))), ", ",
                    Equality.format(Float.intBitsToFloat((int) (packed & 4294967295L))), ")");
        }
        return "Size.Unspecified";
    }

    public final boolean equals(Object input) {
        if (input instanceof Size && this.packedValue == ((Size) input).packedValue) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return describe(this.packedValue);
    }
}
