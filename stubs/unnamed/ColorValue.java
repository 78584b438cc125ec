package unnamed;

/** Stand-in for a packed compose value kept in the sheet's state; the default packs (0.5, 0.5), the centre. */
public final class ColorValue {
    public static final long DEFAULT = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f);

    public ColorValue(long packedValue) {
    }
}
