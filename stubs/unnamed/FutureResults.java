package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Stand-in for the futures helper that reads a finished future.
public final class FutureResults {
    private FutureResults() {
    }

    /** The value of a done future; its failure comes as ExecutionException, a cancellation as CancellationException. */
    public static Object getDone(Future<?> future) throws ExecutionException {
        Checks.checkState(future.isDone());
        try {
            return future.get();
        } catch (InterruptedException e) {
            // A done future does not block, so nothing waits to be interrupted.
            throw new IllegalStateException(e);
        }
    }
}
