package unnamed;

/** Kind 1: the position callback of the menu, keeping where the sheet was placed for it to grow from. */
public final class StateUpdater implements BinaryOperator {
    public final MutableState state;

    public StateUpdater(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public Object apply(Object anchor, Object position) {
        state.setValue(new ColorValue(((ComposeOffset) position).packedValue));
        return UnitValue.INSTANCE;
    }
}
