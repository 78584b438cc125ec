package unnamed;

/** Stand-in for compose's empty-slot marker type. */
public final class EmptyValue {
}
