package unnamed;

/** Stand-in for compose UI's local of the hosting Android view; the host must provide it. */
public final class ComposerLocals {
    public static final PlayerTransition view = new PlayerTransition(() -> {
        throw new IllegalStateException("CompositionLocal view not present");
    }, (byte) 0);

    private ComposerLocals() {
    }
}
