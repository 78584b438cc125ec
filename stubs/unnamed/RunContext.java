package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for a coroutine context: holds the kotlinx context that it hands on to. */
public class RunContext {
    public final CoroutineContext context;

    public RunContext(CoroutineContext context) {
        this.context = context;
    }
}
