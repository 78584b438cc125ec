package unnamed;

/** Stand-in for a continuation: resumeWith takes a value or a FailureResult. */
public interface SuspendContinuation {
    RunContext getContext();

    void resumeWith(Object result);
}
