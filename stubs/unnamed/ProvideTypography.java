package unnamed;

/** Stand-in for the theme's style tokens: the local that holds them and lookup by key. */
public final class ProvideTypography {
    private static final Typography[] DEFAULTS = {new Typography()};
    public static final PlayerTransition local = new PlayerTransition(() -> DEFAULTS, (byte) 0);

    private ProvideTypography() {
    }

    public static Typography resolve(int key, Composer composer) {
        return ((Typography[]) composer.consume(local))[key];
    }
}
