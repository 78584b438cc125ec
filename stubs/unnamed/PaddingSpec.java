package unnamed;

/** Stand-in for compose's padding values. */
public interface PaddingSpec {
}
