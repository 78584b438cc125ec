package unnamed;

/** Stand-in for kotlin's Lambda base class: a function object that knows its arity. */
public abstract class AbstractSpec {
    public final int arity;

    protected AbstractSpec(int arity) {
        this.arity = arity;
    }
}
