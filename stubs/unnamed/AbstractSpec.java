package unnamed;

/** Stand-in for kotlin's Lambda base class. */
public abstract class AbstractSpec {
    protected AbstractSpec(int arity) {
    }
}
