package unnamed;

/** Stand-in for the IO dispatcher's context. */
public final class IoDispatcher extends RunContext {
    public IoDispatcher(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
