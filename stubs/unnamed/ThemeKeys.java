package unnamed;

/** Stand-in for the theme's colour keys (indexes into a ColorPalette) and disabled alphas. */
public final class ThemeKeys {
    public static final int primaryColor = 0;
    public static final int secondaryColor = 1;
    public static final int tertiaryColor = 2;
    public static final int disabledPrimaryColor = 3;
    public static final int disabledSecondaryColor = 4;
    public static final int disabledTertiaryColor = 5;
    public static final int surfaceColor = 6;
    public static final float disabledPrimaryAlpha = 0.38f;
    public static final float disabledSecondaryAlpha = 0.38f;
    public static final float disabledTertiaryAlpha = 0.38f;

    private ThemeKeys() {
    }
}
