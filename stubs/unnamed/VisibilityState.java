package unnamed;

/** Stand-in for compose's mutable transition state: where the sheet is and where it is going. */
public final class VisibilityState {
    public final MutableState current;
    public final MutableState target;

    public VisibilityState(Boolean initial) {
        this.current = Snapshots.mutableStateOf((Object) initial);
        this.target = Snapshots.mutableStateOf((Object) initial);
    }
}
