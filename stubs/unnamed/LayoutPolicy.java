package unnamed;

/** Stand-in for compose's measure policy: gives a node's packed size under its constraints. */
public interface LayoutPolicy {
    long measure(LayoutNode node, Constraints constraints);
}
