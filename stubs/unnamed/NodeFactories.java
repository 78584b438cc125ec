package unnamed;

/** Stand-in for compose's node constructor reference. */
public final class NodeFactories {
    public static final Provider CONSTRUCTOR = LayoutNode::new;

    private NodeFactories() {
    }
}
