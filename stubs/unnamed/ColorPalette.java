package unnamed;

/** Stand-in for the theme's colour scheme: ARGB colours by ThemeKeys index. */
public final class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(new long[] {
            0xFF1D1B20L, 0xFF49454FL, 0xFF49454FL, 0xFF1D1B20L, 0xFF1D1B20L, 0xFF1D1B20L, 0xFFF3EDF7L});
    public final long[] colors;
    /** The menu item colours, made on first use. */
    public ShapeSpec cachedItemColors;

    public ColorPalette(long[] colors) {
        this.colors = colors;
    }
}
