package unnamed;

/** Stand-in for compose's layout node setters: where each value set through Updater lands; one that nothing reads is dropped. */
public final class SetterKeys {
    public static final BinaryOperator SET_MEASURE_POLICY = (node, value) -> {
        ((LayoutNode) node).measurePolicy = (LayoutPolicy) value;
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperator SET_COMPOSITION = (node, value) -> UnitValue.INSTANCE;
    public static final BinaryOperator SET_COMPOSITE_HASH = SET_COMPOSITION;
    public static final BinaryOperator SET_MODIFIER = (node, value) -> {
        ((LayoutNode) node).modifier = (Modifier) value;
        return UnitValue.INSTANCE;
    };

    private SetterKeys() {
    }
}
