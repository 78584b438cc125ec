package unnamed;

/** Stand-in for compose's layout node setters: where each value set through Updater lands. */
public final class SetterKeys {
    public static final BinaryOperator SET_MEASURE_POLICY = (node, value) -> {
        ((LayoutNode) node).measurePolicy = (LayoutPolicy) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperator SET_COMPOSITION = (node, value) -> {
        ((LayoutNode) node).locals = (LocalMap) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperator SET_COMPOSITE_HASH = (node, value) -> {
        ((LayoutNode) node).compositeKeyHash = (Integer) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperator SET_MODIFIER = (node, value) -> {
        ((LayoutNode) node).modifier = (Modifier) value;
        return UnitValue.INSTANCE;
    };

    private SetterKeys() {
    }
}
