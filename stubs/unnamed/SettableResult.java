package unnamed;

import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// Stand-in for the controller's connection future: set once with the controller or a failure, then its listeners run.
public final class SettableResult extends CompletableFuture<Object> {
    // The looper is the controller's; the in-process connection completes on it without needing it here.
    public SettableResult(Looper looper) {
    }

    public boolean set(Object value) {
        return complete(value);
    }

    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
