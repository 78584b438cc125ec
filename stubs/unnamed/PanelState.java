package unnamed;

/** Stand-in for compose's popup position provider. */
public interface PanelState {
    /** The popup's packed position for a packed anchor point. */
    long calculatePosition(long anchor, Orientation orientation);
}
