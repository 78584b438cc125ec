package unnamed;

/** Stand-in for kotlin's shared int reference. */
public final class IntCounter {
}
