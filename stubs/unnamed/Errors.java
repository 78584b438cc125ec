package unnamed;

/** Stand-in for kotlin's when-exhaustiveness error. */
public final class Errors {
    private Errors() {
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
