package unnamed;

/** Stand-in for compose's fixed padding values in dp. */
public final class FixedPadding implements PaddingSpec {
    public FixedPadding(float horizontal, float vertical) {
    }
}
