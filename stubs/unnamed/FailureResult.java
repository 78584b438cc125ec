package unnamed;

/** Stand-in for a failed coroutine result: it travels through resumeWith in place of a value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
