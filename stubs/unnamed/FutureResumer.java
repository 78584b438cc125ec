package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Stand-in for the future-await listener (kind 8): a finished future resumes the waiting coroutine.
public final class FutureResumer implements Runnable {
    public final Future<?> future;
    public final CancellableWaiter waiter;
    public final byte kind;

    public FutureResumer(Future<?> future, CancellableWaiter waiter, byte kind) {
        this.future = future;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8:
                Object outcome;
                try {
                    outcome = FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    // The coroutine sees the original cause, as on the fast path.
                    outcome = new FailureResult(e.getCause());
                } catch (CancellationException e) {
                    outcome = new FailureResult(e);
                }
                waiter.resumeWith(outcome);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
