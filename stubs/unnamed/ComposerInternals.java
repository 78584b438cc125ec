package unnamed;

/** Stand-in for compose's composer internals: the marker of a slot not yet remembered. */
public final class ComposerInternals {
    public static final EmptyValue EMPTY = new EmptyValue();

    private ComposerInternals() {
    }
}
