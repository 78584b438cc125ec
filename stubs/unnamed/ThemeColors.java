package unnamed;

/** Stand-in for the theme's colour scheme local and its lookups by key. */
public final class ThemeColors {
    public static final PlayerTransition local = new PlayerTransition(() -> ColorPalette.DEFAULT, (byte) 0);

    private ThemeColors() {
    }

    public static long fromKey(ColorPalette palette, int key) {
        return palette.colors[key];
    }

    public static long resolveColor(int key, Composer composer) {
        return fromKey((ColorPalette) composer.consume(local), key);
    }
}
