package unnamed;

/** The app's theme setting; the theme cycle follows this order. */
public enum AppTheme {
    LIGHT,
    DARK,
    SYSTEM
}
