package unnamed;

/** Stand-in for compose's enter/exit state of an animated visibility. */
public enum TransitionState {
    Visible,
    PostExit
}
