package unnamed;

/** Stand-in for a work's spec as the constraint controllers read it: only its constraints. */
public final class NetworkState {
    public final TrackerScope constraints;

    public NetworkState(TrackerScope constraints) {
        this.constraints = constraints;
    }
}
