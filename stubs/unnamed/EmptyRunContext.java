package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for the empty coroutine context. */
public final class EmptyRunContext extends RunContext {
    public static final EmptyRunContext INSTANCE = new EmptyRunContext();

    private EmptyRunContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
