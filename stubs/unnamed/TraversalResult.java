package unnamed;

/** Stand-in for compose's traversal decision of a tree visitor. */
public enum TraversalResult {
    SkipSubtreeAndContinueTraversal
}
