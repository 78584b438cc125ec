package unnamed;

import java.util.concurrent.Executor;

// Stand-in for the direct executor: runs each task on the calling thread.
public enum SameThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
