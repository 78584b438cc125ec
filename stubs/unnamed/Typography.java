package unnamed;

/** Stand-in for a theme style token; size in dp. */
public final class Typography {
    public final float size;

    public Typography(float size) {
        this.size = size;
    }
}
