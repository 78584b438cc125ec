package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for a coroutine job that can be cancelled. */
public interface Job {
    void cancel(CancellationException cause);
}
