package unnamed;

/** Stand-in for WorkManager's constraint controller: whether a work has the constraint, and its states. */
public interface ConstraintController {
    boolean isCurrentlyConstrained(NetworkState work);

    ChannelFlow track(TrackerScope constraints);

    boolean hasNetworkConstraint(NetworkState work);
}
