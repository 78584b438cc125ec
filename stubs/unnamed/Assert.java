package unnamed;

/** Stand-in for kotlin's error(): a state that must not happen. */
public final class Assert {
    private Assert() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
