package unnamed;

/** Stands in for Room's schema validation result. */
public final class j23 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public j23(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
