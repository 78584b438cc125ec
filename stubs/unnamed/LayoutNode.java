package unnamed;

/** Stand-in for compose's layout node: the values its composer set, and a measure-and-place pass. */
public final class LayoutNode implements VisitNode {
    public LayoutPolicy measurePolicy;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public Constraints constraints;
    public Constraints lastConstraints;
    public boolean measurePending;

    public void requestRemeasure() {
        measurePending = true;
    }

    /** Measures with the policy, then tells the modifier's callbacks the node was placed. */
    public void layout() {
        if (measurePolicy != null) {
            measurePolicy.measure(this, constraints);
        }
        measurePending = false;
        for (Modifier m = modifier; m != null; m = m.outer) {
            if (m.element instanceof Callback) {
                ((Callback) m.element).invoke(this);
            }
        }
    }

    /** A click reaches every click element of the modifier. */
    public void click() {
        for (Modifier m = modifier; m != null; m = m.outer) {
            if (m.element instanceof Provider) {
                ((Provider) m.element).invoke();
            }
        }
    }
}
