package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for a scope's root job: a kotlinx job that is also a context element. */
public final class RootJob extends RunContext implements Job {
    public RootJob(kotlinx.coroutines.Job job) {
        super(job);
    }

    @Override
    public void cancel(CancellationException cause) {
        ((kotlinx.coroutines.Job) this.context).cancel(cause);
    }
}
