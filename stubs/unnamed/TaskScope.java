package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for a coroutine scope over a kotlinx context; one class serves every scope name. */
public final class TaskScope implements CoroutineScope, ControllerScope {
    public final CoroutineContext context;

    public TaskScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
