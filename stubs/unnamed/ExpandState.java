package unnamed;

/** Stand-in for compose's popup properties: whether the popup takes focus. */
public final class ExpandState {
    public final boolean focusable;

    public ExpandState(boolean focusable) {
        this.focusable = focusable;
    }
}
