package unnamed;

/** Stand-in for the menu's default dimensions in dp. */
public final class Dimens {
    public static final float defaultElevation = 3.0f;
    public static final FixedPadding defaultPadding = new FixedPadding(12.0f, 0.0f);

    private Dimens() {
    }
}
