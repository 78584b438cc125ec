package unnamed;

/** Stand-in for compose's traversable node, as handed to a tree visitor. */
public interface VisitNode {
}
