package unnamed;

/** Stand-in for compose's colour copy helpers. */
public final class Dimensions {
    private Dimensions() {
    }

    /** The ARGB colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        return (long) Math.round(alpha * 255) << 24 | color & 0xFFFFFFL;
    }
}
