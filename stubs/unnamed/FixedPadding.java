package unnamed;

/** Stand-in for compose's fixed padding values in dp. */
public final class FixedPadding implements PaddingSpec {
    public final float horizontal;
    public final float vertical;

    public FixedPadding(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
