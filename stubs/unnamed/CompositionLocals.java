package unnamed;

/** Stand-in for compose UI's density and layout direction locals; the host must provide both. */
public final class CompositionLocals {
    public static final PlayerTransition density = new PlayerTransition(() -> {
        throw new IllegalStateException("CompositionLocal density not present");
    }, (byte) 0);
    public static final PlayerTransition orientation = new PlayerTransition(() -> {
        throw new IllegalStateException("CompositionLocal orientation not present");
    }, (byte) 0);

    private CompositionLocals() {
    }
}
