package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** Stand-in for the job factories. */
public final class Jobs {
    private Jobs() {
    }

    /** A failing child cancels neither its siblings nor the scope. */
    public static RootJob supervisor() {
        return new RootJob(SupervisorKt.SupervisorJob(null));
    }
}
