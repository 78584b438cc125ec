package unnamed;

/** Stand-in for kotlin's string and hash helpers. */
public final class StringsFormat {
    private StringsFormat() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** Folds a boolean into a running hash: (hash + value) * factor. */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
