package unnamed;

/** Stand-in for compose's restart scope: the updater a recomposition calls the function again with. */
public final class ScopeUpdate {
    public BinaryOperator updater;
}
