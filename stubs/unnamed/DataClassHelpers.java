package unnamed;

/** Stand-in for the hash and toString helpers that kotlin data classes call. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Folds an int into a running hash: (hash + value) * factor. */
    public static int hashWith(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static StringBuilder startString(Object... parts) {
        return appendFields(new StringBuilder(), parts);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String finishString(StringBuilder builder, Object... parts) {
        return appendFields(builder, parts).toString();
    }
}
