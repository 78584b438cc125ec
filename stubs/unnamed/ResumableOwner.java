package unnamed;

/** Stand-in for the owner of a hand-written state machine that a ResumableContinuation re-enters. */
public interface ResumableOwner {
    Object resume(Object value, boolean flag, SuspendContinuation continuation);
}
