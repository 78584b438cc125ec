package unnamed;

/** Stand-in for kotlin's unmatched-when error. */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void unmatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
