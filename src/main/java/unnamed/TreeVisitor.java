/*
 * Traversal callback over layout nodes. Kind 0 pushes this node's constraints down to each visited
 * node; kind 1 copies the visited node's constraints back into this node.
 */
package unnamed;

public final class TreeVisitor implements Callback {
    public final byte kind;
    public final LayoutNode node;

    public TreeVisitor(LayoutNode layoutNode, byte kind) {
        this.kind = kind;
        this.node = layoutNode;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object it) {
        VisitNode visitNode = (VisitNode) it;
        switch (this.kind) {
            case 0:
                visitNode.getClass();
                LayoutNode other = (LayoutNode) visitNode;
                Constraints constraints = this.node.constraints;
                // A remeasure is requested only when the constraints differ, and the traversal
                // then skips that node's subtree but continues.
                if (!Equality.equal(other.lastConstraints, constraints)) {
                    other.lastConstraints = constraints;
                    other.requestRemeasure();
                }
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            default:
                visitNode.getClass();
                this.node.lastConstraints = ((LayoutNode) visitNode).constraints;
                return Boolean.FALSE;
        }
    }
}
