package unnamed;

/** Stand-in for the coroutine dispatchers: kotlinx's own. */
public final class Dispatchers {
    public static final IoDispatcher IO = new IoDispatcher(kotlinx.coroutines.Dispatchers.getIO());
    public static final RunContext background = new RunContext(kotlinx.coroutines.Dispatchers.getDefault());

    private Dispatchers() {
    }
}
