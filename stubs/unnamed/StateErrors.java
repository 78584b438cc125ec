package unnamed;

/** Stand-in for kotlin's state-error helper. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
