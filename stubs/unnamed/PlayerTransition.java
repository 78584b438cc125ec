package unnamed;

/** Stand-in for compose's static composition local: a key whose default the factory makes. */
public final class PlayerTransition {
    public final Provider defaultFactory;

    public PlayerTransition(Provider defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
    }
}
