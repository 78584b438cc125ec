package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for the main-thread dispatcher: kotlinx's Dispatchers.Main and its immediate form. */
public final class MainDispatchers extends RunContext {
    public static final MainDispatchers main = new MainDispatchers();
    public final RunContext immediate;

    private MainDispatchers() {
        super(Dispatchers.getMain());
        this.immediate = new RunContext(Dispatchers.getMain().getImmediate());
    }
}
