package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for the job that a launch returns: the kotlinx job of the coroutine. */
public final class LaunchedJob implements CoroutineJob, CancellableTask {
    public final kotlinx.coroutines.Job job;

    public LaunchedJob(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }
}
