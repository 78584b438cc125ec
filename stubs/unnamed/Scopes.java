package unnamed;

/** Stand-in for the scope factory. */
public final class Scopes {
    private Scopes() {
    }

    public static TaskScope create(RunContext context) {
        return new TaskScope(context.context);
    }
}
