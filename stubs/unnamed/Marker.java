package unnamed;

/** Stand-in for a memberless marker interface. */
public interface Marker {
}
